package org.anddev.andengine.d.b.b;

/** Engine stand-in (AndEngine's VelocityInitializer): no-op. */
public final class h implements IParticleInitializer {
	/**
	 * Ignores the velocity ranges, which AndEngine applies to each new particle.
	 */
	public h(final float minX, final float maxX, final float minY, final float maxY) {
	}
}
