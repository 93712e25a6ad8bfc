/*
 * Abstract 40 by 40 creep base: damageFactor and poisonMultiplier start at -0.5, and the other two
 * multipliers start at 0.
 */
package com.alvonix.game.glory.tower;

/**
 * Creep kinds 11 to 15 (sappers). A tower's hit is scaled by one of the multipliers: -0.5 halves it.
 */
public abstract class CannonTower extends Creep {
	public float damageFactor = -0.5f;
	public float poisonMultiplier = -0.5f;
	public float bonusPerLevel = 0f;
	public float damageMultiplier = 0f;

	public CannonTower(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(40, 40, pRegion);
	}
}
