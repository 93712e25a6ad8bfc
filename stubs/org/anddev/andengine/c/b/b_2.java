package org.anddev.andengine.c.b;

/** Engine stand-in (AndEngine's IUpdateHandler). */
public interface b_2 {
	/** Called once a frame with the seconds since the last one. */
	void a_(float sec);

	/** Resets the handler. */
	void b_();
}
