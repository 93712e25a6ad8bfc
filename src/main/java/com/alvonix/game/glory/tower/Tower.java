/*
 * Passes 40, 40 to Creep and leaves flying untouched. poisonMultiplier and bonusPerLevel start at
 * -0.5, while damageFactor and damageMultiplier start at 0.
 */
package com.alvonix.game.glory.tower;

/**
 * Creep kinds 6 to 10 (robbers). A tower's hit is scaled by one of the multipliers: -0.5 halves it.
 */
public abstract class Tower extends Creep {
	public float damageFactor = 0f;
	public float poisonMultiplier = -0.5f;
	public float bonusPerLevel = -0.5f;
	public float damageMultiplier = 0f;

	public Tower(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(40, 40, pRegion);
	}
}
