package org.anddev.andengine.d.b.c;

/** Engine stand-in (an AndEngine particle modifier without arguments): no-op. */
public final class a implements IParticleModifier {
	/**
	 * Changes no particle, unlike AndEngine's particle modifiers, which act on them every update.
	 */
	public a() {
	}
}
