/*
 * When run, calls E() on its ScoreScene with no checks; the delay, if any, comes from whoever
 * posts it.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches a wave card that has slid out.
 */
final class ScoreSceneRemover implements Runnable {
	final ScoreScene owner;

	ScoreSceneRemover(ScoreScene pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
