/*
 * Loads the locally stored banner image and the ad links saved in shared preferences, and decides
 * whether the banner should be shown. Constructing it also creates an AdManager, which starts a
 * background refresh that may overwrite the same image file and preference keys. The constructor
 * only reads what an earlier refresh left behind, so a newly fetched ad appears on a later
 * construction. The link getters feed the ad button's click handler.
 */
package com.solbelor.bannerad.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.solbelor.bannerad.util.AdStringUtil;

import java.io.File;

public final class AdCache {
	private Context			context;

	private boolean			isPortrait;
	private AdManager		adManager;

	private SharedPreferences	prefs;

	private Drawable		bannerDrawable	= null;

	public AdCache(Context context, boolean isPortrait) {
		this.context = context;
		this.isPortrait = isPortrait;
		this.adManager = new AdManager(this.context, isPortrait);

		this.prefs = this.context.getSharedPreferences("game_ad_version_preference", Context.MODE_PRIVATE);

		// The image is loaded only after a version above zero has been stored, which the update
		// thread writes once its downloads have finished.
		if (this.prefs.getInt("game_ad_version", -1) > 0) {
			String basePath = "/sdcard/.gameAd/" + this.context.getPackageName();
			String imagePath;

			if (this.isPortrait) {
				imagePath = basePath + "AD_PORTRAIT.jpg";
			} else {
				imagePath = basePath + "AD_LANDSCAPE.jpg";
			}
			File f = new File(imagePath);
			AdManager.createParentDirs(f);
			// A missing file leaves bannerDrawable null, so getBannerDrawable then returns null in
			// every case.
			this.bannerDrawable = f.exists() ? Drawable.createFromPath(imagePath) : null;
		}
	}

	/**
	 * Returns the cached banner unless the advertised package is already installed.
	 */
	public final Drawable getBannerDrawable() {
		String packageId = this.prefs.getString("game_ad_marketlink", "");
		if (AdStringUtil.isEmpty(packageId)) {
			return null;
		}

		packageId = parseMarketId(packageId);
		try {
			// A null result or a thrown lookup means the package is absent, so the banner is
			// returned; reaching the end means it is installed and null is returned.
			if (context.getPackageManager().getPackageInfo(packageId, 0) == null)
				return this.bannerDrawable;
		} catch (PackageManager.NameNotFoundException e) {
			return this.bannerDrawable;
		} catch (Exception e) {
			return this.bannerDrawable;
		}
		return null;
	}

	public final String getFullMarketLink() {
		return this.prefs.getString("game_ad_full_marketlink", "");
	}

	public final String getHttpLink() {
		return this.prefs.getString("game_ad_httplink", "");
	}

	public final String getMarketPackage() {
		return parseMarketId(this.prefs.getString("game_ad_marketlink", ""));
	}

	/**
	 * Extracts a query-style value: "id=pkg&x=1" gives "pkg", "id=pkg" gives "pkg", "pkg&x=1"
	 * gives "pkg", and a string with neither sign comes back unchanged; an '=' after the first '&'
	 * is ignored.
	 */
	private static String parseMarketId(String url) {
		int ampersandIndex = url.indexOf('&');
		if (ampersandIndex == -1) {
			int equalsIndex = url.indexOf('=');
			if (equalsIndex != -1) {
				url = url.substring(equalsIndex + 1);
			}
		} else {
			int equalsIndex = url.indexOf('=');
			if ((equalsIndex != -1) && (equalsIndex < ampersandIndex))
				url = url.substring(equalsIndex + 1, ampersandIndex);
			else {
				url = url.substring(0, ampersandIndex);
			}
		}
		return url;
	}
}
