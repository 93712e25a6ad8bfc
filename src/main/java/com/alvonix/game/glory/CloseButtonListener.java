/*
 * Both callbacks are empty, so the close button's press animation has nothing attached to its
 * start or its end.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of the world map's close button; the button itself leaves the map.
 */
final class CloseButtonListener implements e
{
	final CloseButton button;
	
	CloseButtonListener(CloseButton button)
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
	}
}
