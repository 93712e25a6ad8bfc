package org.anddev.andengine.opengl.b;

/** Engine stand-in (AndEngine's FontManager): nothing to load without GL. */
public final class c {
	public c() {
	}

	/** Load a font: no-op. */
	public void a(final a font) {
	}
}
