package com.android.vending.billing;

/**
 * Store billing stand-in (the Android Market's in-app billing service). There is no store to
 * reach, so a purchase answers unpaid; only a test's own call to {@link #payNext()} makes the next
 * purchase paid.
 */
public final class BillingService {
	private static boolean payNext;
	/** How often a purchase was asked for. */
	public static int asked;

	private BillingService() {
	}

	/** Asks the store to charge for the product; true when it was paid. */
	public static boolean purchase(final android.app.Activity activity, final String productId) {
		// Unlike Market billing, no store charges here: paid only right after payNext.
		asked++;
		final boolean paid = payNext;
		payNext = false;
		return paid;
	}

	/** Test hook: the user pays for the next purchase. */
	public static void payNext() {
		payNext = true;
	}
}
