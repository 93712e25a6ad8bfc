/*
 * Both callbacks are empty, so the skill cell's press animation has no start or end action.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of a skill cell; the cell itself selects its skill.
 */
final class SlotModifierListener implements e
{
	final SlotButton button;
	
	SlotModifierListener(SlotButton button)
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
