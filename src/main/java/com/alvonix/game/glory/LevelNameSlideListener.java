/*
 * Only the finishing callback acts: it calls openNextScene on the title once the slide-out
 * modifier ends, and the start callback does nothing.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * End of the chapter title's slide-out: the title is detached.
 */
final class LevelNameSlideListener implements e
{
	final LevelNameOverlay title;
	
	LevelNameSlideListener(LevelNameOverlay title)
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
		this.title.openNextScene();
	}
}
