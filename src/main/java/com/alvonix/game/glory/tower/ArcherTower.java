/*
 * Abstract creep base built 40 by 40 from one tiled region; of its four multipliers, only
 * damageMultiplier starts non-zero.
 */
package com.alvonix.game.glory.tower;

/**
 * Creep kinds 1 to 5 (warriors). A tower's hit is scaled by one of the multipliers: -0.25 takes a
 * quarter off.
 */
public abstract class ArcherTower extends Creep {
	public float damageFactor = 0f;
	public float poisonMultiplier = 0f;
	public float bonusPerLevel = 0f;
	public float damageMultiplier = -0.25f;

	public ArcherTower(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(40, 40, pRegion);
	}
}
