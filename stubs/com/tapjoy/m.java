package com.tapjoy;

/** Offers SDK stand-in (Tapjoy's earned-points notifier, obfuscated). */
public interface m {
	void a(int points);
}
