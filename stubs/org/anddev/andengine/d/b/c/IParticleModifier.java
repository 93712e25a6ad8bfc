package org.anddev.andengine.d.b.c;

/** Engine stand-in (AndEngine's IParticleModifier): particles are not simulated. */
public interface IParticleModifier extends org.anddev.andengine.d.b.b.IParticleInitializer {
}
