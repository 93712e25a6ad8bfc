/*
 * Runs the startup sequence on its own thread and writes AdManager's static messageAd and
 * upgradeAd fields. A ServiceException is printed and the sequence goes on: if getMessage throws,
 * getUpgrade is skipped and both fields keep their old values. The first-run flag defaults to
 * true, so a missing preference counts as a first run. markInitialized is reached even after a
 * failed fetch.
 */
package com.solbelor.bannerad;

import android.content.Context;

import com.solbelor.bannerad.util.AdStorage;
import com.solbelor.service.ad.AdServer;
import com.solbelor.service.error.ServiceException;

/**
 * Fetches the notices, reports the install (first run) or the launch, keeps only newer notices and
 * stores them, then marks the library initialized.
 */
final class AdInitThread extends Thread {
	final Context context;

	AdInitThread(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			AdManager.messageAd = AdServer.api.getMessage(context.getPackageName());
			AdManager.upgradeAd = AdServer.api.getUpgrade(context.getPackageName());
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		// sendFirstRunInfo drops a received upgrade, so it runs after the fetch.
		if (AdStorage.getBoolean(context, "banner_ad_first_run", true)) {
			AdManager.sendFirstRunInfo(context);
		} else {
			AdManager.sendLaunchInfo(context);
		}
		AdManager.dropOutdated(context);
		AdManager.saveLocalAds(context);
		AdManager.markInitialized();
	}
}
