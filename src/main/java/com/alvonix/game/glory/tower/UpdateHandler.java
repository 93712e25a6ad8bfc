package com.alvonix.game.glory.tower;

import org.anddev.andengine.c.b.b_2;

final class UpdateHandler
  implements b_2
{
  final TickingEntity owner;

  UpdateHandler(TickingEntity tickingEntity)
  {
    this.owner = tickingEntity;
  }
  
  public final void b_()
  {
  }
  
  /**
   * elapsed is ignored: owner.tick() runs once per call, so tick counts updates rather than
   * elapsed time.
   */
  public final void a_(float elapsed)
  {
    this.owner.tick();
  }
}
