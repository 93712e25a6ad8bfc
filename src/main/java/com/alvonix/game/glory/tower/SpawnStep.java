/*
 * Ignores the sprite it receives and calls onDone() on the SpawnSprite given at construction.
 */
package com.alvonix.game.glory.tower;

/**
 * The death sprite played once: end it.
 */
final class SpawnStep implements org.anddev.andengine.d.f.b {
	final SpawnSprite owner;

	SpawnStep(SpawnSprite pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.onDone();
	}
}
