/*
 * Each call moves at most three points, one from each non-empty row, and refreshes only the rows
 * that changed but always the total. With kills 2, gold 0 and lives 1, the total gains 2 on the
 * first call and 1 on the second.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.c.b.c.a;

/**
 * Every 0.01 s moves one point from each of the lives, gold and kills rows into the score row
 * until they are empty. The score itself was added when the scene was built.
 */
final class ScoreSceneExitCallback implements a {

	final ScoreScene scene;

	ScoreSceneExitCallback(ScoreScene scene) {
		this.scene = scene;
	}

	@Override
	public final void a() {
		if (scene.killPoints > 0) {
			scene.killPoints--;
			scene.totalPoints++;
			scene.refreshKills();
		}
		if (scene.goldPoints > 0) {
			scene.goldPoints--;
			scene.totalPoints++;
			scene.refreshGold();
		}
		if (scene.lifePoints > 0) {
			scene.lifePoints--;
			scene.totalPoints++;
			scene.refreshLives();
		}
		scene.refreshTotal();
	}
}
