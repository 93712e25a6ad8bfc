package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

final class UnitButton extends a {
	final BattleScreen owner;

	UnitButton(BattleScreen owner1, c c)
	{
		super(0, 0, c);
		owner = owner1;
	}
	
	@Override
	public final boolean a(
	org.anddev.andengine.f.a.a_2 action, float touchX, float touchY) {
			// Only f() actions are handled. pendingLevelUp makes onHide set screenState to 16 and
			// send message 21. UnitButtonListener leads the sequence run on the button.
			if(action.f())
			{
				owner.disableButtons();
				
				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().continueSound);
				owner.pendingLevelUp = true;

				a(new org.anddev.andengine.d.a.n(
						new UnitButtonListener(this), 
						new org.anddev.andengine.d.a.m(0.1f, 1.0f, 1.3f), 
						new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1.0f)) );
				return true;
			}
			return false;
	}
}
