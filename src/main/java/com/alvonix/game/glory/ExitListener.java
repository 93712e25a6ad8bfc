/*
 * When the slide-out modifier ends, the finishing callback calls openLevelMenu on the panel; the
 * start callback does nothing.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * End of the level panel's slide-out: the panel is detached.
 */
final class ExitListener implements e
{
	final LevelPanel panel;
	
	ExitListener(LevelPanel panel)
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
		this.panel.openLevelMenu();
	}
}
