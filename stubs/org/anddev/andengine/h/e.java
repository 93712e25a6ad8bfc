package org.anddev.andengine.h;

/** Engine stand-in (AndEngine's HorizontalAlign). */
public enum e {
	LEFT, CENTER, RIGHT
}
