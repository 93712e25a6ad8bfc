/*
 * Both callbacks are empty, so the listener adds no action at the start or end of the press
 * animation; the button is only stored.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of a map's LevelSelectButton; the button itself starts the intro.
 */
final class LevelSelectModifierListener implements e
{
	final LevelSelectButton button;
	
	LevelSelectModifierListener(LevelSelectButton button)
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
