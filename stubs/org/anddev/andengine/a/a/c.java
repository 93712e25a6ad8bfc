package org.anddev.andengine.a.a;

/** Engine stand-in (AndEngine's SoundManager). */
public final class c {
	public c() {
	}

	/** Releases all sounds: nothing to release. */
	public void b() {
	}
}
