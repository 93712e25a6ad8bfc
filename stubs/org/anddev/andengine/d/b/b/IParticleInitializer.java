package org.anddev.andengine.d.b.b;

/** Engine stand-in (AndEngine's IParticleInitializer): particles are not simulated. */
public interface IParticleInitializer {
}
