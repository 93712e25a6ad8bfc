package org.anddev.andengine.c.c;

/** Engine stand-in (AndEngine's TouchOptions): nothing to configure. */
public final class TouchOptions {
	TouchOptions() {
	}

	/** A touch option setter with its argument removed: no-op. */
	public void b() {
	}
}
