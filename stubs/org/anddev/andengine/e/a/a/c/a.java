package org.anddev.andengine.e.a.a.c;

/** Engine stand-in (AndEngine's MultiTouchException). */
public class a extends Exception {
}
