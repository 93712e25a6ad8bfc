package com.google.ads;

/** Ad SDK stand-in (AdMob's AdListener, obfuscated). */
public interface c_2 {
	void onReceiveAd(a_2 ad);

	void onFailedToReceiveAd(a_2 ad, e error);

	void onPresentScreen(a_2 ad);

	void onDismissScreen(a_2 ad);

	void onLeaveApplication(a_2 ad);
}
