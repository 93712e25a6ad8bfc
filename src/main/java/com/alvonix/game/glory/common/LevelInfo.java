/*
 * Plain mutable holder for one record's six numbers; the constructor takes them in the same order
 * as a RECORDS row, and nothing here checks their range.
 */
package com.alvonix.game.glory.common;

/**
 * One skill or item record (ids 0..19, the skill screen's 20 cells), as GameState.getLevelInfo
 * returns it. An upgrade raises level by one and value and nextValue by step, for cost points.
 */
public final class LevelInfo {

	public int level;
	public int maxLevel;
	public int value;
	public int nextValue;
	public int step;
	public int cost;

	public LevelInfo(int level, int maxLevel, int value, int nextValue, int step, int cost) {
		this.level = level;
		this.maxLevel = maxLevel;
		this.value = value;
		this.nextValue = nextValue;
		this.step = step;
		this.cost = cost;
	}
}
