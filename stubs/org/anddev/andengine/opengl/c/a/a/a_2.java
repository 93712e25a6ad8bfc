package org.anddev.andengine.opengl.c.a.a;

/** Engine stand-in (AndEngine's BitmapTextureAtlas): an empty atlas (its size is not kept). */
public final class a_2 implements org.anddev.andengine.opengl.c.a_2 {
	/**
	 * No power-of-two check is made on width and height, which AndEngine's atlas makes, throwing
	 * IllegalArgumentException.
	 */
	public a_2(final int width, final int height, final org.anddev.andengine.opengl.c.f_2 options) {
	}
}
