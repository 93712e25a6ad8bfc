package org.anddev.andengine.d.b;

import org.anddev.andengine.d.b.b.IParticleInitializer;
import org.anddev.andengine.d.b.c.IParticleModifier;

/** Engine stand-in (AndEngine's ParticleSystem): an entity that emits and draws nothing. */
public final class b_2 extends org.anddev.andengine.d.a_2 {
	/**
	 * Ignores every argument, while AndEngine's ParticleSystem spawns particles from the emitter
	 * at these rates.
	 */
	public b_2(final org.anddev.andengine.d.b.a.d emitter, final float minRate, final float maxRate,
			final int maxParticles, final org.anddev.andengine.opengl.c.e.b region) {
	}

	/** Turns emission on (parameter removed): nothing to do. */
	public void d() {
	}

	public void a(final IParticleInitializer initializer) {
	}

	public void a(final IParticleModifier modifier) {
	}
}
