package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.opengl.c.e.c;

public final class RaiderUnit extends Creature {
	public Shooter gun;
	public float gunRate;
	public float dodgeChance;

	public RaiderUnit(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 40, 40);
		gunRate = .2f;

		// gunRate must be set before this line, because its value at construction is what Shooter
		// receives.
		gun = new Shooter(this, gunRate);
		c(gun);

		dodgeChance = .1f;
	}

	@Override
	public final void takeDamage(float damage) {
		// The roll uses dodgeChance (.1f), not gunRate; a passing roll skips super.takeDamage entirely.
		if (rollChance(dodgeChance)) {
			TimerScene timer = new TimerScene(this);
			GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_3).c(timer);
		} else
			super.takeDamage(damage);
	}

	@Override
	public final void update(float pSecondsElapsed) {
		super.update(pSecondsElapsed);
	}
}
