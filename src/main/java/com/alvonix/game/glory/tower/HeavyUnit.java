package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.opengl.c.e.c;

public final class HeavyUnit extends Creature {
	public Shooter gun;
	public float gunRate;
	public float dodgeChance;

	public HeavyUnit(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 40, 40);
		gunRate = .3f;

		// gunRate (.3f) has to be assigned before the Shooter is built, since it is passed in here.
		gun = new Shooter(this, gunRate);
		c(gun);

		dodgeChance = .1f;
	}

	@Override
	public final void takeDamage(float damage) {
		// On a passing rollChance(dodgeChance) a TimerScene replaces the hit and no super call is
		// made.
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
