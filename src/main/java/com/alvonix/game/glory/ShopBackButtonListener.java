/*
 * Both callbacks are empty, so the shop's back-button animation triggers nothing when it starts or
 * ends.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of the shop's back button; the button itself leaves the shop.
 */
final class ShopBackButtonListener implements e
{
	final ShopBackButton button;
	
	ShopBackButtonListener(ShopBackButton button)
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
