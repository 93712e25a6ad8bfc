/*
 * Calls E() on its WaveSpawner without checking anything about the spawner's state.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches a wave's spawner once it has sent all its creeps.
 */
final class VictoryCallback implements Runnable {
	final WaveSpawner owner;

	VictoryCallback(WaveSpawner pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
