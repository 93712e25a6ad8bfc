package com.alvonix.game.glory.tower;

public final class BurstTower extends Tower {

	public BurstTower(org.anddev.andengine.opengl.c.e.c textureRegion) {
		// Field initialisers run before this body, so cooldownTicks is already 100. charged is not
		// set here.
		super(textureRegion);
		direction = Direction.up;
		rangeShown = true;
		setRate(0.1f);
		rangeButton = new WaveButton(this, 20, 20);
		triggerDistance = 0.1f;
	}
	
	public final void reset() {
		cooldown = 0;
		charged = false;
	}

	@Override
	public final void tick(float rate) {
		// After reset(), the full rate holds for 101 ticks before recharging. cooldown ends at 1
		// rather than 0 because it is incremented after the reset.
		super.tick(rate);
		//Reduced rate while charged, full rate until the cooldown runs out
		if (charged) {
			setRate(0.3f);
			
		} else {
			setRate(1f);
			if (cooldown >= cooldownTicks) {
				charged = true;
				cooldown = 0;
			}
			cooldown++;
		}
	}
	
	public float triggerDistance;
	public int cooldownTicks = 100;
	public int cooldown = 0;
}
