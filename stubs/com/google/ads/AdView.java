package com.google.ads;

import android.app.Activity;
import android.view.View;

/** Ad SDK stand-in (AdMob's banner view, obfuscated API): an empty view; no network, so no ad ever arrives. */
public class AdView extends View {

	/**
	 * Unlike AdMob's AdView, this never loads an ad.
	 */
	public AdView(Activity activity, g size, String adUnitId) {
		super(activity);
	}

	/** Load request: nothing to fetch. */
	public void a(d request) {
	}

	/** Sets the ad listener: no ad arrives, so it is never called. */
	public void a(c_2 listener) {
	}
}
