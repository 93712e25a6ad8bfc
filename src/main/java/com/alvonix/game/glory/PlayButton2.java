/*
 * The play button for LevelPanel, which stores the instance it builds in owner.playButton. On an
 * event where f() is true, it passes clickSound to AlvonixTD.pauseMusicIfDisabled and gives
 * owner.playButton an n of two m steps (1 to 1.3, then 1.3 to 1) with PressEndListener. It then
 * clears GameScene2.ready.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.e.c;

final class PlayButton2 extends org.anddev.andengine.d.f.a
{
  final LevelPanel owner;

  PlayButton2(LevelPanel paramPanel, c paramC)
  {
    super(0.0F, 0.0F, paramC);

    this.owner = paramPanel;
  }

  @Override
  public final boolean a(org.anddev.andengine.f.a.a_2 paramA, float paramFloat1, float paramFloat2)
  {
    if (paramA.f())
    {
      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);

      org.anddev.andengine.d.a.n localN = new org.anddev.andengine.d.a.n(new PressEndListener(this), new org.anddev.andengine.d.a.m(0.1F, 1.0F, 1.3F), new org.anddev.andengine.d.a.m(0.1F, 1.3F, 1.0F));

      this.owner.playButton.a(localN);

      if (GameScene2.getInstance().ready)
        GameScene2.getInstance().ready = false;
    }

    // Every event returns true, so unlike LevelTile none reaches the parent handler.
    return true;
  }
}
