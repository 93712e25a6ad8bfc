package org.anddev.andengine.d.d.b.b;

/** Engine stand-in (AndEngine's AnimatedSpriteMenuItem): an animated sprite menu item with an id. */
public class a_2 extends org.anddev.andengine.d.f.a implements b {
	private final int id;

	public a_2(final int id, final org.anddev.andengine.opengl.c.e.c region) {
		super(0, 0, region);
		this.id = id;
	}

	public int d() {
		return this.id;
	}

	/**
	 * Ignores the blend factors, which AndEngine's shapes keep for drawing.
	 */
	public void a(final int sourceBlend, final int destinationBlend) {
	}

	public void onMenuItemSelected() {
	}

	public void onMenuItemUnselected() {
	}
}
