package org.anddev.andengine.c.a;

/** Engine stand-in (AndEngine's ZoomCamera): a camera with a zoom factor around its centre. */
public final class c extends b {
	private float zoom = 1;

	public c(final float width, final float height) {
		super(width, height);
	}

	/** The zoom factor. */
	public float r() {
		return this.zoom;
	}

	/** Sets the zoom factor. */
	public void b(final float zoom) {
		this.zoom = zoom;
	}

	@Override
	public float getZoom() {
		return this.zoom;
	}

	/** Converts a scene-space event into camera coordinates, in place. */
	public void a(final org.anddev.andengine.f.a.a_2 event) {
		convertSceneToCameraTouchEvent(event);
	}
}
