/*
 * Rectangle of 121 by 67 at the origin: a qualifying touch posts empty message 15 to the app's UI
 * handler and is consumed, and other events return false.
 */
package com.alvonix.game.glory.offers;

import com.alvonix.game.glory.AlvonixTD;

import org.anddev.andengine.d.c.c;

/**
 * Invisible touch strip over the offers animation in the bottom-left corner (below the sound
 * switch): a tap opens the offer wall (message 15).
 */
final class OfferButton extends c
{
	/**
	 * The owner argument is not stored.
	 */
	OfferButton(OffersHud owner)
	{
		super(0, 0, 121, 67);
	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.f())
		{
			AlvonixTD.getInstance().uiHandler.sendEmptyMessage(15);
			return true;
		}
		return false;
	}
}
