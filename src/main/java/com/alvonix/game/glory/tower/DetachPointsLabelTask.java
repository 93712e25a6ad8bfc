/*
 * Runnable that calls E() on its PointsLabel, so the detach can be posted as a task.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the faded reward label, which pays its points as it goes.
 */
final class DetachPointsLabelTask implements Runnable {
	final PointsLabel owner;

	DetachPointsLabelTask(PointsLabel pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
