/*
 * Abstract creep base built 72 by 72 from one tiled region; all four multipliers start at 0 here.
 */
package com.alvonix.game.glory.tower;

/**
 * Creep kinds 21 to 23 (the bosses). A tower's hit is scaled by one of the multipliers: -0.5 halves it.
 */
public abstract class Creature extends Creep {
	public float damageFactor = 0f;
	public float poisonMultiplier = 0f;
	public float bonusPerLevel = 0f;
	public float damageMultiplier = 0f;

	public Creature(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(72, 72, pRegion);
	}
}
