package com.alvonix.game.glory.tower;

public final class PulseTower extends Tower {
	
	public int cooldownTicks = 100;
	public int cooldown = 0;

	public PulseTower(org.anddev.andengine.opengl.c.e.c textureRegion) {
		super(textureRegion);
		direction = Direction.up;
		rangeShown = true;
		// Starts charged, so the first tick replaces the 0.1 rate with 0.3.
		charged = true;
		setRate(0.1f);
		rangeButton = new WaveButton(this, 20, 20);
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
}
