package com.google.ads;

/** Ad SDK stand-in (AdMob's AdRequest, obfuscated): carries nothing. */
public final class d {
	public d a() {
		return this;
	}
}
