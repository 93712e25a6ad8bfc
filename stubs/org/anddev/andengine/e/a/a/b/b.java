package org.anddev.andengine.e.a.a.b;

/** Engine stand-in (AndEngine's IPinchZoomDetectorListener). */
public interface b {
	/** A pinch started. */
	void a();

	/** The pinch changed the zoom factor. */
	void a(float zoomFactor);

	/** The pinch finished. */
	void b(float zoomFactor);
}
