/*
 * A skill slot button placed at the given coordinates. On an event with f() true it stores its own
 * t() value as the owner's selectedSkillId, runs the modifier pair with a SlotModifierListener,
 * refreshes the owner's cursor and skill view and plays the button sound.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

final class SlotButton extends a
{

	final BattleScreen owner;
	
	SlotButton(BattleScreen owner, float pX, float pY, c pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			this.owner.selectedSkillId = t();
	
			SlotButton.this.a(new org.anddev.andengine.d.a.n(new SlotModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
			
			// Called after selectedSkillId is assigned, so the owner already holds the new value
			// when these run.
			this.owner.updateCursor();
			this.owner.refreshSkill();
			
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
			return true;
		}
		else
		{
			return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}
}
