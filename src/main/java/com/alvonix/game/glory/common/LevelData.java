package com.alvonix.game.glory.common;

/**
 * One enemy kind, as LevelLoader.load returns it.
 */
public final class LevelData {

	/** ProgressScene's first gauge, out of 2500 (out of 30000 for kinds 21 to 23) */
	public float health;
	/** pixels per second; ProgressScene's second gauge, out of 210 */
	public float baseSpeed;
	/** gold for a kill */
	public int reward;
	/** 1 for an ordinary enemy, 2 for the bosses (kinds 21 to 23) */
	public int kind;
}
