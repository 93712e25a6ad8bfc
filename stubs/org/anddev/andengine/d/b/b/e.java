package org.anddev.andengine.d.b.b;

/** Engine stand-in (an AndEngine particle initializer with a min/max range): no-op. */
public final class e implements IParticleInitializer {
	/**
	 * Ignores the range, which AndEngine's initializer applies to each new particle.
	 */
	public e(final float min, final float max) {
	}
}
