package org.anddev.andengine.d.b.b;

/** Engine stand-in (an AndEngine particle initializer with a min/max range): no-op. */
public final class g implements IParticleInitializer {
	/**
	 * Ignores the range, which AndEngine's initializer applies to each new particle.
	 */
	public g(final float min, final float max) {
	}
}
