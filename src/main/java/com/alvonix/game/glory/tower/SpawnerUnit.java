/*
 * CannonTower subclass whose onDeath restores part of its health and adds a TimedEffect on
 * LAYER_0, while update skips the superclass update whenever dying is set.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.opengl.c.e.c;

public final class SpawnerUnit extends CannonTower {
	public float dropRate;
	public float spawnFactor;

	public SpawnerUnit(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 30, 30);
		dropRate = -.1f;
		spawnFactor = .5f;
	}

	// hides the unit, restores a share of its health and places the follow-up effect off screen
	@Override
	public final void onDeath() {
		b(false);
		healthBar.deactivate();

		// With spawnFactor .5, a unit with maxHealth 200 comes back with 100.
		this.health = maxHealth * spawnFactor;

		TimedEffect se = new TimedEffect(this);
		se.b(-100, -100);
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(se);
	}

	@Override
	public final void update(float pSecondsElapsed) {
		if(!dying)
			super.update(pSecondsElapsed);
	}
}
