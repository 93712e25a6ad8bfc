/*
 * MageTower creep that rises after dying. onDeath hides it, deactivates its health bar, resets its
 * health to spawnFactor of maxHealth and attaches a TimedEffect on layer 0. update() skips the
 * inherited update while dying is set, and DismissTask clears it.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.opengl.c.e.c;

public final class HolyTower extends MageTower {
	public float spawnFactor;

	public HolyTower(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 20, 20);
		spawnFactor = .5f;
	}

	// rises once more, as SpawnerUnit does: hidden, back to a share of its health, then shown by
	// the TimedEffect
	@Override
	public final void onDeath() {
		b(false);
		healthBar.deactivate();

		// With maxHealth 200 and the default spawnFactor of 0.5, the creep returns with 100
		// health.
		this.health = maxHealth * spawnFactor;

		TimedEffect se = new TimedEffect(this);
		se.b(-100, -100);
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(se);
	}

	@Override
	public final void update(float pSecondsElapsed) {
		// While dying, the creep neither moves nor animates through the inherited update.
		if (!dying)
			super.update(pSecondsElapsed);
	}
}
