package org.anddev.andengine.f.a.b;

/** Engine stand-in (AndEngine's IScrollDetectorListener). */
public interface c {
	/** A scroll by dx, dy since the last one. */
	void a(org.anddev.andengine.f.a.a_2 event, float dx, float dy);
}
