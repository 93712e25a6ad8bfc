package org.anddev.andengine.opengl.b;

/** Engine stand-in (AndEngine's Letter): one glyph's advance and quad width. */
public final class d {
	/** Advance: how far the pen moves after this glyph. */
	public int a;
	/** Glyph (quad) width. */
	public int b;

	public d(final int advance, final int width) {
		this.a = advance;
		this.b = width;
	}
}
