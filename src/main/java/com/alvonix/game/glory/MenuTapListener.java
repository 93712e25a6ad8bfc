/*
 * Finishes the pulse that MenuScene.onActionMove() starts on a touched button. a(Object) calls
 * e(1) on the item. a(modifier, item) calls e(0), passes the tap sound to pauseMusicIfDisabled,
 * then matches the stored touch area against the owner's buttons.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.f.a;
import org.obvorio.anddev.utils.GameManager;

final class MenuTapListener implements e
{
	private final org.anddev.andengine.d.d.e target;
	
	final MenuScene owner;
	
	MenuTapListener(MenuScene owner,
	org.anddev.andengine.d.d.e touchArea)
	{
		this.owner = owner;
		target = touchArea;
	}
	
	
	public final void a(Object item)
	{
		((a)item).e(1);
	}


	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
		 ((a)item).e(0);
		 AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().tapSound);
		 // Matched by identity against the owner's fields. The music and sound toggles take their
		 // own touches and never get here.
		 a button = (a)target;
		 
		 // Start, options and quit share one path: removeButtons(), the matching pending flag,
		 // then a move of menuLayer from 0 to -480 with owner.transitionEffect. onHide() later
		 // turns the flag into its message.
		 if (button == owner.startButton)
		 {
			 	owner.removeButtons();		 
				owner.startPending = true;
			 
				owner.menuLayer.a(
						new org.anddev.andengine.d.a.i(1.0F, 0, -480, 
						owner.transitionEffect, 
						org.anddev.andengine.h.a.a.d.a()));
		 }
		 else if (button == owner.optionsButton)
		 {
			 owner.removeButtons();
			 owner.optionsPending = true;
			 
			 owner.menuLayer.a(
					 new org.anddev.andengine.d.a.i(1.0F, 0, -480, 
					owner.transitionEffect, 
					org.anddev.andengine.h.a.a.d.a()));
		 }
		 else if (button == owner.extraButton)
		 {
			 // The extra button sends message 7 at once, with no flag, no removeButtons() and no
			 // slide.
			 AlvonixTD app = (AlvonixTD)GameManager.getInstance().getContext();
			 app.uiHandler.sendEmptyMessage(7);
		 }
		 else if (button == owner.quitButton)
		 {
			 owner.removeButtons();
			 owner.quitPending = true;
			 owner.menuLayer.a(
					 new org.anddev.andengine.d.a.i(1.0F, 0, -480,  owner.transitionEffect, 
					org.anddev.andengine.h.a.a.d.a()));
		 }
	}

}
