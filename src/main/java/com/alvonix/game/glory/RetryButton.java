/*
 * A button that, on an event with f() true, plays the button sound, refreshes the HUD through
 * GameManager, sets the owner's exitRequested and runs the modifier pair with a
 * RetryModifierListener, then returns true.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;

//
// 重试按钮
//
final class RetryButton extends a
{
	final BattleScreen owner;
	
	RetryButton(BattleScreen owner, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			// The HUD refresh runs before exitRequested is set, and the animation is attached only
			// after that.
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
			GameManager.getInstance().refreshHud();
			this.owner.exitRequested = true;
			a(new org.anddev.andengine.d.a.n(new RetryModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
			return true;
		}
		else
		{
			// Events with f() false go to the superclass and return its result, unlike MenuButton
			// and StartButton, which return false.
			return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		
	}
}
