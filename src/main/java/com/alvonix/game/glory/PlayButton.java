/*
 * Play button for MainMenuScene: a touch event for which f() is true passes clickSound to
 * AlvonixTD.pauseMusicIfDisabled, sets the menu's pendingExit for its onHide, and starts a
 * modifier sequence with a PlayButtonModifierListener; other events go to the superclass handler.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

final class PlayButton extends a
{
	final MainMenuScene menu;
	
	 PlayButton(final MainMenuScene menu, final c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.menu = menu;
	}

	@Override
	public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		
		// Stays true for the f() branch, which returns without calling super.
		boolean ret = true;
		
		if(pSceneTouchEvent.f()){
			
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
		menu.pendingExit = true;
		// press feedback: grow then shrink back
		a(new org.anddev.andengine.d.a.n(new PlayButtonModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1f, 1.3f),
				new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1f)));
		
		}else{
			ret = super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		return ret;
	}
	
}
