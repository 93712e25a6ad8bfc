package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

public final class TowerSprite extends ArcherTower {
	public float threshold;

	public TowerSprite(org.anddev.andengine.opengl.c.e.c paramc) {
		super(paramc);
		this.direction = Direction.up;
		this.active = true;
		this.healthBar = new WaveButton(this, 20.0F, 20.0F);
		// threshold is the value takeDamage passes to rollChance on every call.
		this.threshold = 0.1F;
	}

	/**
	 * When rollChance(threshold) holds, a TimerScene is put on the k.M layer and
	 * super.takeDamage is skipped for that call.
	 */
	public final void takeDamage(float paramFloat) {
		if (rollChance(this.threshold)) {
			TimerScene localTimerScene = new TimerScene(this);
			GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_3).c(localTimerScene);
			return;
		} else {
			super.takeDamage(paramFloat);
		}
	}

	public final void update(float paramFloat) {
		super.update(paramFloat);
	}
}
