package com.alvonix.game.glory.tower;

/**
 * Detaches the tornado once it has run its whole path.
 */
final class WaveStartAction implements Runnable {
	final LevelSpawner owner;

	WaveStartAction(LevelSpawner pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
