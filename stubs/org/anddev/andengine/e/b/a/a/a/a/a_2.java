package org.anddev.andengine.e.b.a.a.a.a;

/** Engine stand-in (AndEngine's TexturePack): a pack's texture and its region library. */
public final class a_2 {
	private final org.anddev.andengine.opengl.c.c_2 texture;
	private final h library;

	public a_2(final org.anddev.andengine.opengl.c.c_2 texture, final h library) {
		this.texture = texture;
		this.library = library;
	}

	/** The texture (an opengl.c.c_2). */
	public org.anddev.andengine.opengl.c.a_2 a() {
		return this.texture;
	}

	/** The regions by id. */
	public h b() {
		return this.library;
	}
}
