package com.google.ads;

/** Ad SDK stand-in (AdMob's Ad, obfuscated): a parameter type only. */
public interface a_2 {
}
