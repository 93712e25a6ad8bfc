package com.chartboost.sdk;

import android.content.Context;

/** Ad SDK stand-in (Chartboost's shared instance, obfuscated): keeps what it is given; no network, so it shows nothing. */
public final class n {
	private static n instance;
	q delegate;
	String appId, signature;

	/** The shared instance. */
	public static n a(Context context) {
		if (instance == null) {
			instance = new n();
		}
		return instance;
	}

	/** Sets the delegate. */
	public void a(q delegate) {
		this.delegate = delegate;
	}

	/** Sets the app id. */
	public void a(String appId) {
		this.appId = appId;
	}

	/** Sets the app signature. */
	public void b(String signature) {
		this.signature = signature;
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
