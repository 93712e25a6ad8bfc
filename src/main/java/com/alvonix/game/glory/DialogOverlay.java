/*
 * Covers 800 by 480 from the origin and returns true for every touch action without acting on it,
 * so touches on the shade stop there.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.c.c;

/**
 * Full-screen shade of the tutorial prompt; it takes the touches that reach it.
 */
final class DialogOverlay extends c
{
	final DialogScene dialog;
	
	DialogOverlay(DialogScene dialog)
	{
		super(0, 0, 800, 480);
		this.dialog = dialog;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float touchX, float touchY)
	{
		return true;
	}
}
