package org.anddev.andengine.e.a.a.b;

/** Engine stand-in (AndEngine's PinchZoomDetector): touches carry one pointer, so it never zooms. */
public final class a {
	/**
	 * The listener is dropped, so it is never called, unlike AndEngine's detector.
	 */
	public a(final b listener) throws org.anddev.andengine.e.a.a.c.a {
	}

	/** Feeds a touch: a single pointer never pinches. */
	public boolean b(final org.anddev.andengine.f.a.a_2 event) {
		return false;
	}

	/** Is zooming. */
	public boolean a() {
		return false;
	}
}
