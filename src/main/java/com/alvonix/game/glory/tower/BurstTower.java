package com.alvonix.game.glory.tower;

public final class BurstTower extends Tower {

	public BurstTower(org.anddev.andengine.opengl.c.e.c textureRegion) {
		// Field initialisers run before this body, so cooldownTicks is already 100. untargetable is
		// not set here.
		super(textureRegion);
		direction = Direction.up;
		active = true;
		g(0.1f);
		healthBar = new WaveButton(this, 20, 20);
		dodgeChance = 0.1f;
	}
	
	public final void reset() {
		cooldown = 0;
		untargetable = false;
	}

	@Override
	public final void update(float rate) {
		// After reset(), the full rate holds for 101 ticks before recharging. cooldown ends at 1
		// rather than 0 because it is incremented after the reset.
		super.update(rate);
		//Reduced rate while charged, full rate until the cooldown runs out
		if (untargetable) {
			g(0.3f);
			
		} else {
			g(1f);
			if (cooldown >= cooldownTicks) {
				untargetable = true;
				cooldown = 0;
			}
			cooldown++;
		}
	}
	
	public float dodgeChance;
	public int cooldownTicks = 100;
	public int cooldown = 0;
}
