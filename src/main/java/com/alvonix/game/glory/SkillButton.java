package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

final class SkillButton extends a {
	final BattleScreen owner;

	SkillButton(BattleScreen owner1, c c)
	{
		super(0, 0, c);
		owner = owner1;
	}
	
	@Override
	public final boolean a(
	org.anddev.andengine.f.a.a_2 action, float touchX, float touchY) {
		// Only f() actions are handled. restartRequested is set after disableButtons, so onHide
		// sends message 8. SkillButtonListener leads the sequence run on the button.
		if(action.f())
		{
			owner.disableButtons();
			owner.restartRequested = true;
			
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().confirmSound);
			
			a(new org.anddev.andengine.d.a.n(
					new SkillButtonListener(this), 
					new org.anddev.andengine.d.a.m(0.1f, 1.0f, 1.3f), 
					new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1.0f)) );
			return true;
		}
		return false;
	}
}
