/*
 * Calls E() on the tower's walker before the tower itself, so walker must be set by the time this
 * runs.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the lightning and its cloud after the last bolt.
 */
final class RangedFinish implements Runnable {
	final RangedTower owner;

	RangedFinish(RangedTower pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.walker.E();
		owner.E();
	}
}
