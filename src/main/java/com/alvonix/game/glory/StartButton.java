/*
 * A button that, on an event with f() true, runs the modifier pair with a StartModifierListener,
 * calls the owner's upgradeSelectedSkill and then refreshSkill, and returns true. Any other event
 * returns false without the superclass.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

//
// 开始按钮
//
final class StartButton extends a
{
	final BattleScreen owner;
	
	StartButton(BattleScreen owner, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			StartButton.this.a(new org.anddev.andengine.d.a.n(new StartModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
			
			this.owner.upgradeSelectedSkill();
			this.owner.refreshSkill();
			return true;
		}
		
		return false;
	}

}
