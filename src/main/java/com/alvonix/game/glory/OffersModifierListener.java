/*
 * Its start and finish callbacks are both empty, so nothing happens when the press animation
 * begins or ends.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of the skill screen's offers button; the button itself sends message 15.
 */
final class OffersModifierListener implements e
{
	final OffersButton button;
	
	OffersModifierListener(OffersButton button)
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
