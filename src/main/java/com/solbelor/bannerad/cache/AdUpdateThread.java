/*
 * Runs once per AdManager to fetch ad info for the current orientation, country, ad type, SDK
 * level and package name. When the server's version is newer than the stored one, it downloads the
 * images to the orientation's fixed path. It then saves the version, the links and a cleared click
 * flag, which AdCache and MarketClickListener read later. Exceptions are printed and leave the
 * preferences untouched.
 */
package com.solbelor.bannerad.cache;

import android.os.Build;

import com.solbelor.common.exception.AdException;
import com.solbelor.common.server.AdServer;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

final class AdUpdateThread extends Thread {
	final AdManager owner;

	AdUpdateThread(AdManager owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			owner.adInfo = AdServer.Client.fetchAdInfo(this.owner.isPortrait, Locale.getDefault()
					.getCountry(), com.solbelor.bannerad.AdManager.defaultType, Build.VERSION.SDK_INT, this.owner.context
					.getPackageName());

			if (this.owner.adInfo != null) {
				int ownVersion = this.owner.prefs.getInt("game_ad_version", 0);

				// only a newer ad version replaces the cached images and links
				if (this.owner.adInfo.version > ownVersion) {
					String basePath = "/sdcard/.gameAd/" + this.owner.context.getPackageName();
					List<String> links = this.owner.adInfo.imageUrls;
					// Downloads at most imageCount images and never more than the list holds; a
					// null list means none. Each image is written to the same path, so the last
					// one downloaded is the one AdCache loads.
					int amount = (links == null) ? 0 : Math.min(this.owner.adInfo.imageCount, links.size());
					for (int i = 0; i < amount; i++) {
						AdManager.downloadFile(links.get(i),
								owner.isPortrait ? (basePath + "AD_PORTRAIT.jpg") : (basePath + "AD_LANDSCAPE.jpg"));
					}

					// Each key is committed separately; an IOException during the downloads skips
					// all of these lines, so the stored version only advances after every image
					// was saved.
					this.owner.prefs.edit().putInt("game_ad_version", this.owner.adInfo.version).commit();
					this.owner.prefs.edit().putString("game_ad_marketlink", this.owner.adInfo.marketLink).commit();
					this.owner.prefs.edit().putString("game_ad_full_marketlink", this.owner.adInfo.fullMarketLink).commit();
					this.owner.prefs.edit().putString("game_ad_httplink", this.owner.adInfo.httpLink).commit();
					this.owner.prefs.edit().putBoolean("game_ad_isclicked", false).commit();
				}
			}
		} catch (AdException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
