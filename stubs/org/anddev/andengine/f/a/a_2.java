package org.anddev.andengine.f.a;

/** Engine stand-in (AndEngine's TouchEvent): an action (0 down, 1 up, 2 move, 3 cancel) at a point; also used as a plain point. */
public class a_2 {
	private int action;
	private float x;
	private float y;
	/** The point on the screen (camera coordinates) this event came from; NaN if not from the screen. */
	private float screenX = Float.NaN;
	private float screenY = Float.NaN;

	public a_2() {
	}

	public a_2(final int action, final float x, final float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	/** A touch event with an action at a screen point (which it remembers; x and y start there). */
	public static a_2 obtain(final int action, final float screenX, final float screenY) {
		// A new event every call, whereas AndEngine's obtain hands out pooled events; no pointer
		// id or MotionEvent is kept here.
		final a_2 event = new a_2(action, screenX, screenY);
		event.screenX = screenX;
		event.screenY = screenY;
		return event;
	}

	/** The screen x this event came from (its x if it did not come from the screen). */
	public float getScreenX() {
		return Float.isNaN(this.screenX) ? this.x : this.screenX;
	}

	/** The screen y this event came from (its y if it did not come from the screen). */
	public float getScreenY() {
		return Float.isNaN(this.screenY) ? this.y : this.screenY;
	}

	/** Sets the point. */
	public void a(final float x, final float y) {
		this.x = x;
		this.y = y;
	}

	/** X. */
	public float b() {
		return this.x;
	}

	/** Y. */
	public float c() {
		return this.y;
	}

	/** The action: 0 down, 1 up, 2 move, 3 cancel. */
	public int e() {
		return this.action;
	}

	/** Is down. */
	public boolean f() {
		return this.action == 0;
	}

	/** Is up. */
	public boolean g() {
		return this.action == 1;
	}

	/** Is move. */
	public boolean h() {
		return this.action == 2;
	}
}
