/*
 * Runs the owner's E() first, then removes that same owner from the manager's projectiles, both
 * inside one posted Runnable.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

/**
 * Takes a spent projectile off the map and out of the battle's projectile list.
 */
final class RemoveAction implements Runnable {
	final GameEntity owner;

	RemoveAction(GameEntity pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
		GameManager.getInstance().projectiles.remove(owner);
	}
}
