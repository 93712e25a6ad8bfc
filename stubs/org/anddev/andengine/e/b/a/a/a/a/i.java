package org.anddev.andengine.e.b.a.a.a.a;

/** Engine stand-in (AndEngine's TexturePackTextureRegion): a pack region; its source is "packXml#id". */
public final class i extends org.anddev.andengine.opengl.c.e.b {
	private final int id;

	public i(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width,
			final int height, final int id, final String packSource) {
		super(texture, x, y, width, height, packSource + "#" + id);
		this.id = id;
	}

	public int getId() {
		return this.id;
	}
}
