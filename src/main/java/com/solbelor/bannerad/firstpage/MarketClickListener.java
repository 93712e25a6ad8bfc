/*
 * Handles the ad button: it cancels the dismiss timer, opens the full market link with the web
 * link as fallback, and closes the page. It then records the click in preferences and reports the
 * clicked package through AdManager.
 */
package com.solbelor.bannerad.firstpage;

import android.content.Context;
import android.view.View;

import com.solbelor.bannerad.AdManager;
import com.solbelor.bannerad.util.UrlOpener;

final class MarketClickListener implements View.OnClickListener {
	final BannerFirstPage	page;

	MarketClickListener(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.cancelDismiss();
		String marketLink = page.adCache.getFullMarketLink();
		String httpLink = page.adCache.getHttpLink();
		String packageName = page.adCache.getMarketPackage();
		UrlOpener.openUrl(page, marketLink, httpLink);
		page.finish();

		// AdUpdateThread resets this flag to false whenever it stores a newer ad.
		page.getSharedPreferences("game_ad_version_preference", Context.MODE_WORLD_READABLE)
			.edit()
			.putBoolean("game_ad_isclicked", true)
			.commit();
		AdManager.reportClick(page.getApplicationContext(), packageName);
	}
}
