package org.anddev.andengine.c;

/** Engine stand-in (AndEngine's fixed-step engine): the engine with a settable frame rate. */
public final class d extends a_2 {
	public d(final org.anddev.andengine.c.c.a_2 options) {
		super(options);
	}

	/** Sets the frames per second (the step of advance). */
	public void a(final int framesPerSecond) {
		setFramesPerSecond(framesPerSecond);
	}
}
