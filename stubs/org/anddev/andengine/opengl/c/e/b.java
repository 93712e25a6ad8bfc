package org.anddev.andengine.opengl.c.e;

/** Engine stand-in (AndEngine's TextureRegion). */
public class b extends a_2 {

	public b(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width,
			final int height, final String source) {
		super(texture, x, y, width, height, source);
	}

	/** A copy (same texture, bounds and source). */
	public b p() {
		return new b(h(), f(), g(), d(), e(), getSource());
	}
}
