package org.anddev.andengine.c.c.a;

/** Engine stand-in (AndEngine's resolution policy): no surface to size. */
public final class b {
	public b() {
	}
}
