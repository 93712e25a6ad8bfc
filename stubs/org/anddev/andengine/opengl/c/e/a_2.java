package org.anddev.andengine.opengl.c.e;

/** Engine stand-in (AndEngine's BaseTextureRegion): a rectangle of a texture. */
public abstract class a_2 {
	private final org.anddev.andengine.opengl.c.a_2 texture;
	private final int x;
	private final int y;
	private int width;
	private final int height;
	private final String source;

	protected a_2(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width,
			final int height, final String source) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.source = source;
	}

	/** The source a region cut from this texture at these bounds reports (null if unknown). */
	static String sourceOf(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y,
			final int width, final int height) {
		if (texture instanceof org.anddev.andengine.opengl.c.c_2) {
			return ((org.anddev.andengine.opengl.c.c_2) texture).regionSource(x, y, width, height);
		}
		return null;
	}

	/** Texture x. */
	public int f() {
		return this.x;
	}

	/** Texture y. */
	public int g() {
		return this.y;
	}

	/** Width. */
	public int d() {
		return this.width;
	}

	/** Height. */
	public int e() {
		return this.height;
	}

	/** Sets the width (bars crop their region with it). */
	public void a(final int width) {
		// Only the field changes; AndEngine's region also recomputes its texture coordinates when
		// its width is set.
		this.width = width;
	}

	/** The texture. */
	public org.anddev.andengine.opengl.c.a_2 h() {
		return this.texture;
	}

	/** The asset path this region shows, plus "#id" for a texture-pack region (null if unknown). */
	public String getSource() {
		return this.source;
	}
}
