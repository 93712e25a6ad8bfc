/*
 * Runnable that calls E() on its GoldLabel, so the detach can be posted as a task.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the faded gold label, which pays its gold as it goes.
 */
final class DetachGoldLabelTask implements Runnable {
	final GoldLabel owner;

	DetachGoldLabelTask(GoldLabel pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
