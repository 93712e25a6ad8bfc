package com.google.ads;

/** Ad SDK stand-in (AdMob's AdSize, obfuscated): only the banner size the game names. */
public final class g {
	/** The standard banner size. */
	public static final g b = new g();
}
