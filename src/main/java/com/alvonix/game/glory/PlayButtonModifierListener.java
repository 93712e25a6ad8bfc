/*
 * The finishing callback calls refreshHud on the utils GameManager named by the import, not on
 * this package's battle GameManager; the start callback does nothing.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;
import org.obvorio.anddev.utils.GameManager;

/**
 * End of the info screen's back-button press: leaves the scene, whose on-hide then reads
 * pendingExit.
 */
final class PlayButtonModifierListener implements e
{
	final PlayButton button;
	
	PlayButtonModifierListener(PlayButton button)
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
