/*
 * A button that, on an event with f() true, disables the owner's buttons, sets the owner's
 * restartRequested, plays the button sound and runs the modifier pair with a
 * MoveModifierListener2, returning true. Any other event returns false without reaching the
 * superclass.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

//
// 暂停按钮
//
final class PauseButton extends a
{
	final BattleScreen owner;
	
	PauseButton(BattleScreen owner, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			this.owner.disableButtons();
			this.owner.restartRequested = true;
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
			a(new org.anddev.andengine.d.a.n(new MoveModifierListener2(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
			return true;
		}
		
		return false;
	}
}
