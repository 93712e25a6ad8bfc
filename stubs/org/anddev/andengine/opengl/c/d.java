package org.anddev.andengine.opengl.c;

/** Engine stand-in (AndEngine's TextureManager): nothing to load or unload without GL. */
public final class d {
	public d() {
	}

	/** Load a texture: no-op. */
	public void a(final a_2 texture) {
	}

	/** Unload textures: no-op. */
	public void a(final a_2[] textures) {
	}
}
