/*
 * Assigns AdManager.adList from the server for the activity's package, then calls
 * removeInstalledAds. If getAds throws ServiceException, the error is printed, adList keeps its
 * old value and removeInstalledAds is skipped.
 */
package com.solbelor.bannerad;

import android.content.Context;

import com.solbelor.service.ad.AdServer;
import com.solbelor.service.error.ServiceException;

/**
 * Loads the ads for the list dialog and the slide, without those already installed. The context is
 * the list dialog's activity, which start sets just before.
 */
final class AdListThread extends Thread {
	@Override
	public final void run() {
		Context context = AdManager.adDialog.activity;
		try {
			AdManager.adList = AdServer.api.getAds(context.getPackageName());
			AdManager.removeInstalledAds(context);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}
}
