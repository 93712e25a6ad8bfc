package org.anddev.andengine.a.b;

/** Engine stand-in (AndEngine's MusicManager). */
public final class c {
	public c() {
	}

	/** Releases all music: nothing to release. */
	public void b() {
	}
}
