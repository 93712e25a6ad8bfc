package com.chartboost.sdk;

/** Ad SDK stand-in (Chartboost's delegate, obfuscated): the game overrides nothing. */
public interface q {
}
