/*
 * Both callbacks do nothing, so the counter's pulse animation runs with no action when it begins
 * or ends.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Pulse of the unlock-next-level item's counter.
 */
final class CounterAnimationListener implements e
{
	final RetryButton2 button;
	
	CounterAnimationListener(RetryButton2 button)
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
