package org.anddev.andengine.d.d;

/** Engine stand-in (AndEngine's IOnAreaTouchListener). */
public interface c {
	/** A touch area was touched (and did not consume the event itself). */
	boolean a(org.anddev.andengine.f.a.a_2 event, e area);
}
