package com.tapjoy;

/**
 * Offers SDK stand-in (Tapjoy's connect class, obfuscated). No network: it earns no points by itself;
 * only {@link #earn(int)} (a test's call) gives it some, which the next {@link #a(v)} hands over once.
 */
public final class e {
	private static int points;
	/** How often the offer wall was opened. */
	public static int wallShown;

	/** Connect: nothing to reach. */
	public static void a() {
	}

	/** Opens the offer wall (it has no offers). */
	public static void b() {
		wallShown++;
	}

	/** Asks for the points earned since the last call. */
	public static void a(v notifier) {
		int earned = points;
		points = 0;
		notifier.a(earned);
	}

	/** Test hook: the user earned points. */
	public static void earn(int earned) {
		points += earned;
	}
}
