/*
 * When the press modifier ends, it calls refreshHud on the imported org.obvorio utils GameManager;
 * that single-type import shadows the battle class of the same name in this package.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;
import org.obvorio.anddev.utils.GameManager;

/**
 * End of the skill screen's info press: leaves the scene, whose on-hide then reads
 * pendingLevelDown.
 */
final class MoveModifierListener implements e
{
	final MenuButton button;
	
	MoveModifierListener(MenuButton button)
	{
		this.button = button;
	}
	
	@Override
	public final void a(Object item)
	{
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
		GameManager.getInstance().refreshHud();
	}
}
