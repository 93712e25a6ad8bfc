/*
 * Sends one report per thread, built from the host app's package, the device identifier, the ad's
 * package and an operation code, all fixed at construction. A ServiceException is printed and
 * dropped, and the report is not retried.
 */
package com.solbelor.bannerad;

import android.content.Context;

import com.solbelor.bannerad.util.DeviceInfo;
import com.solbelor.service.ad.AdServer;
import com.solbelor.service.error.ServiceException;

final class AdReportThread extends Thread {
	final Context context;
	final String adPkgName;
	final int opType;

	AdReportThread(Context context, String adPkgName, int opType) {
		this.context = context;
		this.adPkgName = adPkgName;
		this.opType = opType;
	}

	@Override
	public final void run() {
		try {
			AdServer.api.report(context.getPackageName(), DeviceInfo.getDeviceIdentifier(context), adPkgName, opType);
		} catch (ServiceException e) {
			e.printStackTrace();
		}
	}
}
