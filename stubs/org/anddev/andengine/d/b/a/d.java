package org.anddev.andengine.d.b.a;

/** Engine stand-in (an AndEngine particle emitter): emits nothing. */
public final class d {
	/**
	 * Holds no centre, unlike AndEngine's emitters, which give each particle its spawn point.
	 */
	public d() {
	}

	public void b() {
	}
}
