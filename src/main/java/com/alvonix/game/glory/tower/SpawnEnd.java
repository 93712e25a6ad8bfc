/*
 * A Runnable whose only step is calling E() on the SpawnSprite it was given.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the finished death sprite.
 */
final class SpawnEnd implements Runnable {
	final SpawnSprite owner;

	SpawnEnd(SpawnSprite pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
