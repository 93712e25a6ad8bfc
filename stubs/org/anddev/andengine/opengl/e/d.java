package org.anddev.andengine.opengl.e;

/** Engine stand-in (AndEngine's BufferObject): the vertex data array the in-tree buffers (a, b, c) fill. */
public abstract class d {
	/** Vertex data as raw float bits; public so it can be inspected. */
	public final int[] a;
	protected final org.anddev.andengine.opengl.d.a b_3 = new org.anddev.andengine.opengl.d.a();

	protected d(final int capacity) {
		this.a = new int[capacity];
	}

	/** The float buffer (the same b_3 object). */
	public final org.anddev.andengine.opengl.d.a b() {
		return this.b_3;
	}

	/** Marks the hardware buffer for update: no-op. */
	public void e() {
	}
}
