/*
 * Runnable that calls E() first on the tower's base sprite and then on the tower.
 */
package com.alvonix.game.glory.tower;

/**
 * Takes a sold tower off the map with its base sprite, which lies on another layer.
 */
final class DetachTowerTask implements Runnable {
	final Tower2 owner;

	DetachTowerTask(Tower2 pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		// The base sprite needs its own call, as it lies on another layer.
		owner.towerSprite.E();
		owner.E();
	}
}
