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
		if (scene.lifeDigits > 0) {
			scene.lifeDigits--;
			scene.waveDigits++;
			scene.refreshWave();
		}
		if (scene.goldDigits > 0) {
			scene.goldDigits--;
			scene.waveDigits++;
			scene.refreshGold();
		}
		if (scene.killDigits > 0) {
			scene.killDigits--;
			scene.waveDigits++;
			scene.refreshWood();
		}
		scene.refreshLife();
	}
}
