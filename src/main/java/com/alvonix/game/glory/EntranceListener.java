/*
 * Only the finishing callback acts: registerTouchAreas runs once the slide-in modifier ends, so
 * the panel takes no touches while it is still moving.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * End of the level panel's slide-in: its play button and open tiles take touches.
 */
final class EntranceListener implements e
{
	final LevelPanel panel;
	
	EntranceListener(LevelPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void a(Object item)
	{
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
		this.panel.registerTouchAreas();
	}
}
