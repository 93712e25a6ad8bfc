package org.anddev.andengine.d.b.c;

/** Engine stand-in (AndEngine's ExpireModifier): no-op. */
public final class c implements IParticleModifier {
	/**
	 * Ignores the lifetimes, while AndEngine's ExpireModifier removes each particle after a
	 * lifetime in this range.
	 */
	public c(final float minLifetime, final float maxLifetime) {
	}
}
