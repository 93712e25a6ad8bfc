/*
 * Both callbacks are empty, so the title's slide-in runs with no action at its start or end.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Slide-in of a level panel's chapter title.
 */
final class IntroListener implements e
{
	final LevelNameOverlay title;
	
	IntroListener(LevelNameOverlay title)
	{
		this.title = title;
	}
	
	@Override
	public final void a(Object item)
	{
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
	}
}
