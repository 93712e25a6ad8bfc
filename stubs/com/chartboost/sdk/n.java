/*
 * Unlike Chartboost's SDK, every call here but a(Context) does nothing.
 */
package com.chartboost.sdk;

import android.content.Context;

/** Ad SDK stand-in (Chartboost's shared instance, obfuscated): no network, so it shows nothing and needs nothing it is given. */
public final class n {
	private static n instance;

	/** The shared instance. */
	public static n a(Context context) {
		if (instance == null) {
			instance = new n();
		}
		return instance;
	}

	/** Sets the delegate. */
	public void a(q delegate) {
	}

	/** Sets the app id. */
	public void a(String appId) {
	}

	/** Sets the app signature. */
	public void b(String signature) {
	}

	/** Install report: nothing to reach. */
	public void d() {
	}

	/** Show interstitial: none cached. */
	public void e() {
	}

	/** Cache interstitial: nothing to fetch. */
	public void f() {
	}
}
