package org.anddev.andengine.e.a.a.a;

/** Engine stand-in (AndEngine's MultiTouch): reports multi-touch as supported (the pinch detector only ever sees one finger). */
public final class a {
	private a() {
	}

	/** Is multi-touch supported. */
	public static boolean a() {
		// Always true here; AndEngine checks the device for multi-touch.
		return true;
	}
}
