/*
 * Neither callback acts, so the upgrade button's press animation runs with no start or end step;
 * the button is only kept.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of the skill screen's upgrade button; the button itself upgrades.
 */
final class StartModifierListener implements e
{
	final StartButton button;
	
	StartModifierListener(StartButton button)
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
