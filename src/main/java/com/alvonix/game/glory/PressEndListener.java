/*
 * Its finishing callback reaches the panel through the button's owner field and calls playExit
 * once the press modifier ends; the start callback is empty.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * End of the level panel's back-button press: the panel leaves.
 */
final class PressEndListener implements e
{
	final PlayButton2 button;
	
	PressEndListener(PlayButton2 button)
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
		this.button.owner.playExit();
	}
}
