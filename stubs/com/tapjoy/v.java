package com.tapjoy;

/** Offers SDK stand-in (Tapjoy's points notifier, obfuscated): told the points earned. */
public interface v {
	void a(int points);
}
