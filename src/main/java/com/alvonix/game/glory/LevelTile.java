/*
 * A 67 by 91 tile for one level of LevelPanel. On an event where f() is true, it stores t() as
 * app.level and passes clickSound to AlvonixTD.pauseMusicIfDisabled. It then starts an n of two m
 * steps (1 to 1.3, then 1.3 to 1) with TileEndListener, calls refreshHud and sets
 * GameScene2.helpPending.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;

final class LevelTile extends org.anddev.andengine.d.f.a
{
  final LevelPanel owner;

  LevelTile(LevelPanel paramPanel, float paramFloat1, float paramFloat2, c paramC)
  {
    super(paramFloat1, paramFloat2, 67.0F, 91.0F, paramC);
    this.owner = paramPanel;
  }

  @Override
  public final boolean a(org.anddev.andengine.f.a.a_2 paramA, float paramFloat1, float paramFloat2)
  {
    if (paramA.f())
    {
      // The level is stored before the HUD refresh below, so refreshHud sees the tapped level.
      this.owner.app.level = t();

      AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);

      a(new org.anddev.andengine.d.a.n(new TileEndListener(this), new org.anddev.andengine.d.a.m(0.1F, 1.0F, 1.3F), new org.anddev.andengine.d.a.m(0.1F, 1.3F, 1.0F)));
      GameManager.getInstance().refreshHud();
      GameScene2.getInstance().helpPending = true;

      return true;
    }

    // Events where f() is false go to the parent handler.
    return super.a(paramA, paramFloat1, paramFloat2);
  }

}
