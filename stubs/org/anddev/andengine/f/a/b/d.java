package org.anddev.andengine.f.a.b;

/**
 * Engine stand-in (AndEngine's (Surface)ScrollDetector): after a down, a move (or up) further than
 * 10 units from the last point on either axis starts a scroll; from then on every move reports its
 * delta. Deltas are in screen units (as AndEngine's SurfaceScrollDetector), so panning the camera
 * does not feed back into them.
 */
public final class d {
	/** AndEngine's default minimum distance that starts a scroll. */
	public static final float TRIGGER_DISTANCE = 10;

	private final c listener;
	private boolean enabled = true;
	private boolean triggered;
	private float lastX;
	private float lastY;

	public d(final c listener) {
		this.listener = listener;
	}

	/** Sets enabled. */
	public void a(final boolean enabled) {
		this.enabled = enabled;
	}

	/** Is enabled. */
	public boolean b() {
		return this.enabled;
	}

	/** Feeds a touch; true if it was used. */
	public boolean b(final org.anddev.andengine.f.a.a_2 event) {
		if (!this.enabled) {
			return false;
		}
		final float x = event.getScreenX();
		final float y = event.getScreenY();
		switch (event.e()) {
			case 0:
				this.lastX = x;
				this.lastY = y;
				this.triggered = false;
				return true;
			case 1:
			case 2:
			case 3: {
				final float dx = x - this.lastX;
				final float dy = y - this.lastY;
				if (this.triggered || Math.abs(dx) > TRIGGER_DISTANCE || Math.abs(dy) > TRIGGER_DISTANCE) {
					this.listener.a(event, dx, dy);
					this.lastX = x;
					this.lastY = y;
					this.triggered = true;
				}
				return true;
			}
			default:
				return false;
		}
	}
}
