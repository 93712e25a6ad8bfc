/*
 * Calls E() on its ShockwaveTower. It holds no timer itself, so any delay belongs to whoever posts
 * it.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the freeze once its time is over.
 */
final class ShockwaveDone implements Runnable {
	final ShockwaveTower owner;

	ShockwaveDone(ShockwaveTower pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
