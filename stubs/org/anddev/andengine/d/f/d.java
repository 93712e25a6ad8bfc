package org.anddev.andengine.d.f;

/** Engine stand-in (AndEngine's Sprite): a rectangle showing a texture region, sized to it unless a size is given. */
public class d extends org.anddev.andengine.d.c.a {
	private final org.anddev.andengine.opengl.c.e.b region;

	public d(final float x, final float y, final org.anddev.andengine.opengl.c.e.b region) {
		this(x, y, region.d(), region.e(), region);
	}

	public d(final float x, final float y, final float width, final float height,
			final org.anddev.andengine.opengl.c.e.b region) {
		super(x, y, width, height);
		this.region = region;
	}

	/** The texture region. */
	public org.anddev.andengine.opengl.c.e.b j() {
		return this.region;
	}
}
