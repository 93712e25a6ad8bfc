/*
 * Makes a sprite at 0,0 from a tiled region that reacts to touch. When the event's f() is true it
 * passes the click sound to AlvonixTD.pauseMusicIfDisabled and attaches a two-step sequence whose
 * values go from 1.0 to 1.3 and back, each step 0.1 long, with a PressFinishedListener on this
 * sprite.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.f.a.a_2;

final class PressableSprite extends org.anddev.andengine.d.f.a {

    final BattleScene battleScene;

    PressableSprite(BattleScene battlescene1, org.anddev.andengine.opengl.c.e.c tiledRegion) {
        super(0.0F, 0.0F, tiledRegion);
        battleScene = battlescene1;
    }

    @Override
    public final boolean a(a_2 motionevent, float f, float f1) {
        if (motionevent.f())
        {
            AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);        
            a(new org.anddev.andengine.d.a.n(new PressFinishedListener(this), new org.anddev.andengine.d.a.m(0.1F, 1.0F, 1.3F), new org.anddev.andengine.d.a.m(0.1F, 1.3F, 1.0F)));
            
            
        }
        // The event is always passed on to the parent class, whose result is returned, whether or
        // not the press branch ran.
        return super.a(motionevent, f, f1);
    }
}
