package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.opengl.c.e.c;

public final class RaiderUnit extends Creature {
	public Shooter gun;
	public float speed;
	public float cooldown;

	public RaiderUnit(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 40, 40);
		speed = .2f;

		// speed must be set before this line, because its value at construction is what Shooter
		// receives.
		gun = new Shooter(this, speed);
		c(gun);

		cooldown = .1f;
	}

	@Override
	public final void takeDamage(float pSecondsElapsed) {
		// The roll uses cooldown (.1f), not speed; a passing roll skips super.takeDamage entirely.
		if (rollChance(cooldown)) {
			TimerScene timer = new TimerScene(this);
			GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_3).c(timer);
		} else
			super.takeDamage(pSecondsElapsed);
	}

	@Override
	public final void update(float pSecondsElapsed) {
		super.update(pSecondsElapsed);
	}
}
