/*
 * A button that, on an event with f() true, disables the owner's buttons, sets the owner's
 * pendingLevelDown and the activity's exitPending, plays the button sound and runs the modifier
 * pair with a MoveModifierListener.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;

//
// 返回主菜单
//
final class MenuButton extends a
{
	final BattleScreen owner;
	
	MenuButton(BattleScreen owner, c pTextureRegion)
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
			this.owner.pendingLevelDown = true;
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
			((AlvonixTD) GameManager.getInstance().getContext()).exitPending = true;
			a(new org.anddev.andengine.d.a.n(new MoveModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
		}
		
		// Returns false for every event, a handled one included, and never calls the superclass.
		return false;
		
	}
}
