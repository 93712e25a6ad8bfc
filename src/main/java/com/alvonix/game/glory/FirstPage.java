/*
 * Marks the ad library's first page as landscape, then, when the ad is dismissed, starts AlvonixTD
 * and finishes, so back does not return here.
 */
package com.alvonix.game.glory;

import android.content.Intent;

import com.solbelor.bannerad.firstpage.BannerFirstPage;

/**
 * The launcher: the ad library's first page (its init runs here), then the game.
 */
public final class FirstPage extends BannerFirstPage
{
	@Override
	public final void initLayout()
	{
		// the game runs in landscape, so the landscape banner is the one cached
		isPortrait = false;
	}

	@Override
	public final void onAdDismissed()
	{
		startActivity(new Intent(this, AlvonixTD.class));
		finish();
	}
}
