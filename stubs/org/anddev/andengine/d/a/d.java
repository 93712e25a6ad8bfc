package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/** Engine stand-in (AndEngine's IEntityModifier): changes an entity's state over time. */
public interface d extends org.anddev.andengine.h.a.e {
	/**
	 * Advances this modifier by up to sec seconds on the entity, calling its listener's start
	 * hook on the first step and its finish hook when it ends. Returns the seconds it used,
	 * less than sec only when it finished within this step.
	 */
	float step(float sec, c_2 entity);

	boolean isFinished();

	/** Rewinds to the start, so that the next step starts it again. */
	void restart();
}
