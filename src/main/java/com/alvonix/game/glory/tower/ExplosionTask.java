package com.alvonix.game.glory.tower;

/**
 * Detaches the poison effect from its creep once the poison is over. Posted on every frame until
 * it runs, so a second run finds it detached already and does nothing.
 */
final class ExplosionTask implements Runnable {
	final Explosion owner;

	ExplosionTask(Explosion pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
