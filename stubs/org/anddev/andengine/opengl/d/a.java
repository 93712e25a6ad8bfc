package org.anddev.andengine.opengl.d;

/** Engine stand-in (AndEngine's FastFloatBuffer): a vertex buffer that stores nothing (no GL). */
public final class a {
	public a() {
	}

	/** Position/flip: no-op. */
	public void a() {
	}

	/** Put data: no-op. */
	public void a(final int[] data) {
	}
}
