package org.anddev.andengine.d.d;

/** Engine stand-in (AndEngine's IOnSceneTouchListener). */
public interface d {
	/** The scene was touched where no touch area consumed the event. */
	boolean a(b_2 scene, org.anddev.andengine.f.a.a_2 event);
}
