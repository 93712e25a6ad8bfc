package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

public final class SlowTower extends Tower {

	public SlowTower(org.anddev.andengine.opengl.c.e.c textureRegion) {
		super(textureRegion);
		direction = Direction.up;
		rangeShown = true;
		rangeButton = new WaveButton(this, 20, 20);
		// Only triggerDistance differs from FastTower.
		triggerDistance = 0.1f;
	}

	@Override
	public final void takeDamage(float damage) {
		//When the check passes, show the effect instead of taking the damage
		if (hasTargetWithin(triggerDistance)) {
			TimerScene timer = new TimerScene(this);
			GameManager.getInstance().getLayer(org.obvorio.anddev.utils.k.M).c(timer);
		} else {
			super.takeDamage(damage);
		}
	}
	
	@Override
	public final void tick(float rate) {
		super.tick(rate);
	}
	
	public float triggerDistance;
}
