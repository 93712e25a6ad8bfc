/*
 * A Runnable whose only step is calling E() on the WaveButton passed to its constructor.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches a dead creep's health bar.
 */
final class WaveButtonTask implements Runnable {
	final WaveButton owner;

	WaveButtonTask(WaveButton pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
