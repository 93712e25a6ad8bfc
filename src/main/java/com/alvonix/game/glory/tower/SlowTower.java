package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

public final class SlowTower extends Tower {

	public SlowTower(org.anddev.andengine.opengl.c.e.c textureRegion) {
		super(textureRegion);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 20, 20);
		// Only dodgeChance differs from FastTower.
		dodgeChance = 0.1f;
	}

	@Override
	public final void takeDamage(float damage) {
		//When the check passes, show the effect instead of taking the damage
		if (rollChance(dodgeChance)) {
			TimerScene timer = new TimerScene(this);
			GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_3).c(timer);
		} else {
			super.takeDamage(damage);
		}
	}
	
	@Override
	public final void update(float rate) {
		super.update(rate);
	}
	
	public float dodgeChance;
}
