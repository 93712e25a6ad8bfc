/*
 * Neither callback does anything, so the back button's press animation has no side effect when it
 * starts or finishes.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of the skill screen's back button; the button itself leaves the scene.
 */
final class RetryModifierListener implements e
{
	final RetryButton button;
	
	RetryModifierListener(RetryButton button)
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
