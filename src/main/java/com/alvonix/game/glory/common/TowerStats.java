/*
 * Mutable holder filled field by field by TowerDatabase.getStats, which builds a new one on each
 * call, so changing one copy leaves the table alone.
 */
package com.alvonix.game.glory.common;

/**
 * One tower type at one level, as TowerDatabase.getStats returns it.
 */
public final class TowerStats {

	public String name;
	/** price of this level: the build price at level 1, the upgrade price after */
	public int cost;
	/** sell value (Tower2.sell pays it out) */
	public int sellValue;
	/** StatusPanel's first gauge, out of 500 */
	public int damage;
	/** updates between shots; StatusPanel's second gauge, out of 60, shrinks as it grows */
	public int cooldown;
	/** range in pixels; StatusPanel's third gauge, out of 180 */
	public int radius;
	/**
	 * Copied from the table: 30 for types 1 to 3 and 15 for types 4 to 6, at every level.
	 */
	public int reload;
	/** freeze tower (type 5) only: stun length in updates */
	public int stunTicks;
	/** poison tower (type 4) only: poison length in updates and factor */
	public int poisonTicks;
	/**
	 * From 0.01 at level 1 to 0.02 at level 5 for type 4, and zero for the other types.
	 */
	public float poisonRate;
	public int extraStat;
	public int bonusPerLevel;
	public boolean special;
}
