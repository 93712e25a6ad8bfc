package org.anddev.andengine.c.c;

/** Engine stand-in (AndEngine's ScreenOrientation). */
public enum b {
	LANDSCAPE, PORTRAIT
}
