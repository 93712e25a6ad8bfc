/*
 * Tower that toggles untargetable on a tick count; it starts untargetable, and only reset() clears
 * that and restarts the count.
 */
package com.alvonix.game.glory.tower;

public final class PulseTower extends Tower {
	
	public int cooldownTicks = 100;
	public int cooldown = 0;

	public PulseTower(org.anddev.andengine.opengl.c.e.c textureRegion) {
		super(textureRegion);
		direction = Direction.up;
		active = true;
		untargetable = true;
		g(0.1f);
		healthBar = new WaveButton(this, 20, 20);
	}
	
	public final void reset() {
		cooldown = 0;
		untargetable = false;
	}

	@Override
	public final void update(float rate) {
		super.update(rate);
		//Reduced rate while charged, full rate until the cooldown runs out
		if (untargetable) {
			g(0.3f);
			
		} else {
			g(1f);
			// After reset(), 101 updates pass before untargetable is set, and cooldown is left at
			// 1.
			if (cooldown >= cooldownTicks) {
				untargetable = true;
				cooldown = 0;
			}
			cooldown++;
		}
	}
}
