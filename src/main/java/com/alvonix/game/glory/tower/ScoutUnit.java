package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.opengl.c.e.c;

public final class ScoutUnit extends Creature {
	public float dodgeChance;

	public ScoutUnit(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 40, 40);
		dodgeChance = .1f;
	}

	@Override
	public final void takeDamage(float damage) {
		// When rollChance(dodgeChance) is true, a TimerScene is added instead and super.takeDamage is
		// not called for this hit.
		if(rollChance(dodgeChance)) {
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
