package com.solbelor.common.server;

import com.solbelor.common.exception.AdException;
import com.solbelor.common.server.model.AdInfo;

/** Stand-in for the maker's banner server client: answers the "banner." keys of the ad server stand-in's file. */
public final class AdServer {
	public static final class Client {
		public static AdInfo fetchAdInfo(boolean isPortrait, String country, String type, int sdkInt, String packageName)
				throws AdException {
			try {
				return com.solbelor.service.ad.AdServer.fill(new AdInfo(), "banner.");
			} catch (Exception e) {
				throw new AdException(e);
			}
		}
	}
}
