package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

public final class TowerSprite extends ArcherTower {
	public float dodgeChance;

	public TowerSprite(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(pRegion);
		this.direction = Direction.up;
		this.active = true;
		this.healthBar = new WaveButton(this, 20.0F, 20.0F);
		// dodgeChance is the value takeDamage passes to rollChance on every call.
		this.dodgeChance = 0.1F;
	}

	/**
	 * When rollChance(dodgeChance) holds, a TimerScene is put on LAYER_3 and
	 * super.takeDamage is skipped for that call.
	 */
	public final void takeDamage(float damage) {
		if (rollChance(this.dodgeChance)) {
			TimerScene timer = new TimerScene(this);
			GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_3).c(timer);
			return;
		} else {
			super.takeDamage(damage);
		}
	}

	public final void update(float elapsed) {
		super.update(elapsed);
	}
}
