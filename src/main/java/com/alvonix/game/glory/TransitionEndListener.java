/*
 * Keeps nothing from its MenuScene owner; the one-argument callback is empty and the one given the
 * modifier only asks GameManager to refreshHud.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;
import org.obvorio.anddev.utils.GameManager;

/**
 * End of the main menu's slide-out: refreshHud() fades the scene out, and MenuScene's onHide()
 * then sends the messages of the flag the tap set.
 */
final class TransitionEndListener implements e
{
	TransitionEndListener(MenuScene owner)
	{
	}

	public final void a(Object item)
	{
	}

	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
		GameManager.getInstance().refreshHud();
	}
}
