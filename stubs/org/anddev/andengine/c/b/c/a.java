package org.anddev.andengine.c.b.c;

/** Engine stand-in (AndEngine's ITimerCallback). */
public interface a {
	/** The timer's time passed. */
	void a();
}
