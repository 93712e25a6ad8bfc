package org.anddev.andengine.d.d;

/** Engine stand-in (AndEngine's ITouchArea); an entity, so that scene register/attach overloads resolve. */
public interface e extends org.anddev.andengine.d.c_2 {
	/** Touched at a local point; true if the touch was consumed. */
	boolean a(org.anddev.andengine.f.a.a_2 event, float localX, float localY);

	// Engine-internal.

	/** Whether a scene point lies inside this area (through the whole parent chain). */
	boolean containsScenePoint(float sceneX, float sceneY);

	/** A scene point in local coordinates; null if it cannot be converted. */
	float[] convertSceneToLocal(float sceneX, float sceneY);
}
