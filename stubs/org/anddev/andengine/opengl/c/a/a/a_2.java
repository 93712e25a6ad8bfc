package org.anddev.andengine.opengl.c.a.a;

/** Engine stand-in (AndEngine's BitmapTextureAtlas): an empty atlas of a given size. */
public final class a_2 implements org.anddev.andengine.opengl.c.a_2 {
	private final int width;
	private final int height;

	public a_2(final int width, final int height, final org.anddev.andengine.opengl.c.f_2 options) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}
}
