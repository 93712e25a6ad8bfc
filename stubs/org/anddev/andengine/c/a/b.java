package org.anddev.andengine.c.a;

/**
 * Engine stand-in (AndEngine's Camera): a view of width x height scene units around a centre, with
 * an optional HUD. Converts touches between camera (screen) and scene coordinates.
 */
public class b {
	private final float width;
	private final float height;
	private float centerX;
	private float centerY;
	private org.anddev.andengine.c.a.a.a hud;

	public b(final float width, final float height) {
		this.width = width;
		this.height = height;
		this.centerX = width * 0.5f;
		this.centerY = height * 0.5f;
	}

	/** Width. */
	public float i() {
		return this.width;
	}

	/** Height. */
	public float j() {
		return this.height;
	}

	/** Centre X. */
	public float m() {
		return this.centerX;
	}

	/** Centre Y. */
	public float n() {
		return this.centerY;
	}

	/** Sets the centre. */
	public void a(final float centerX, final float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** Moves the centre by dx, dy. */
	public void b(final float dx, final float dy) {
		a(this.centerX + dx, this.centerY + dy);
	}

	/** Sets the HUD (null removes it). */
	public void a(final org.anddev.andengine.c.a.a.a hud) {
		this.hud = hud;
		if (hud != null) {
			hud.attachCamera(this);
		}
	}

	/** The HUD (null if none). */
	public org.anddev.andengine.c.a.a.a o() {
		return this.hud;
	}

	/** The scale factor between scene and camera units (1 unless zoomed). */
	public float getZoom() {
		return 1;
	}

	/** Scene x of the camera's left edge. */
	public float getMinX() {
		return this.centerX - this.width * 0.5f / getZoom();
	}

	/** Scene y of the camera's top edge. */
	public float getMinY() {
		return this.centerY - this.height * 0.5f / getZoom();
	}

	/** Updates the HUD. */
	public void onUpdateCamera(final float sec) {
		if (this.hud != null) {
			this.hud.a_(sec);
		}
	}

	/** Camera (screen) coordinates to scene coordinates, in place. */
	public void convertCameraToSceneTouchEvent(final org.anddev.andengine.f.a.a_2 event) {
		final float zoom = getZoom();
		event.a(getMinX() + event.b() / zoom, getMinY() + event.c() / zoom);
	}

	/** Scene coordinates to camera (screen) coordinates, in place. */
	public void convertSceneToCameraTouchEvent(final org.anddev.andengine.f.a.a_2 event) {
		final float zoom = getZoom();
		event.a((event.b() - getMinX()) * zoom, (event.c() - getMinY()) * zoom);
	}
}
