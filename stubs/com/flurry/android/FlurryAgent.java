package com.flurry.android;

/** Analytics SDK stand-in (Flurry): no network, so events go nowhere. */
public final class FlurryAgent {
	/**
	 * Drops the event, unlike Flurry, which records it.
	 */
	public static void logEvent(String event) {
	}
}
