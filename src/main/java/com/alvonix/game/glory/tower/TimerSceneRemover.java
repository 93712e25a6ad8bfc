/*
 * A Runnable whose only step is calling E() on the TimerScene it was built with.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the faded dodge indicator.
 */
final class TimerSceneRemover implements Runnable {
	final TimerScene owner;

	TimerSceneRemover(TimerScene pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
