package com.solbelor.bannerad;

final class LayoutIds {
	/**
	 * Its root is a RelativeLayout, as SlideAd casts it.
	 */
	static final int slideAd = R.layout.slide_ad;
}
