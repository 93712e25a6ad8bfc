/*
 * Passes 40, 40 to Creep and sets flying. poisonMultiplier is the one multiplier left at 0, while
 * the other three start at -0.5.
 */
package com.alvonix.game.glory.tower;

/**
 * Creep kinds 16 to 20 (flyers). A tower's hit is scaled by one of the multipliers: -0.5 halves it.
 */
public abstract class MageTower extends Creep {
	public float damageFactor = -0.5f;
	public float poisonMultiplier = 0f;
	public float bonusPerLevel = -0.5f;
	public float damageMultiplier = -0.5f;

	public MageTower(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(40, 40, pRegion);
		flying = true;
	}
}
