package com.google.ads;

/** Ad SDK stand-in (AdMob's AdRequest.ErrorCode, obfuscated): a parameter type only. */
public enum e {
}
