/*
 * Turns a tower type and level into a fresh TowerStats by indexing one flat table, five rows per
 * type, and also holds the current wave's entries as shared static state. Every row keeps the same
 * column order, with zeros where a type has no stun or poison.
 */
package com.alvonix.game.glory.common;

import java.util.List;

/**
 * Tower table: six types (1 arrow, 2 range, 3 power, 4 poison, 5 freeze, 6 magic, the order of the
 * battle HUD's build buttons) by five levels.
 */
public final class TowerDatabase {

	/**
	 * The current wave's entries, set by the battle from GameState.buildWaveTable.
	 */
	public static List waveTable;

	/**
	 * Indexed by type - 1, in the same type order as TABLE's blocks of five rows.
	 */
	static final String[] NAMES = {"ArrowsTower", "RangeTower", "PowerTower", "PoisenTower", "FreezeTower", "MagicTower"};

	/**
	 * Five rows per type, level 1 to 5: cost, sell value, damage, cooldown, radius, reload, stunTicks,
	 * poisonTicks, poisonRate.
	 */
	static final float[][] TABLE = {
		{55, 30, 10, 15, 130, 30, 0, 0, 0},
		{45, 50, 18, 14, 135, 30, 0, 0, 0},
		{70, 85, 30, 13, 140, 30, 0, 0, 0},
		{100, 135, 48, 12, 150, 30, 0, 0, 0},
		{140, 205, 72, 10, 160, 30, 0, 0, 0},

		{80, 40, 30, 40, 160, 30, 0, 0, 0},
		{60, 70, 55, 38, 165, 30, 0, 0, 0},
		{90, 115, 90, 36, 170, 30, 0, 0, 0},
		{130, 180, 140, 34, 175, 30, 0, 0, 0},
		{180, 270, 210, 32, 180, 30, 0, 0, 0},

		{100, 50, 10, 18, 120, 30, 0, 0, 0},
		{80, 90, 16, 17, 125, 30, 0, 0, 0},
		{110, 145, 24, 16, 130, 30, 0, 0, 0},
		{150, 220, 35, 15, 135, 30, 0, 0, 0},
		{200, 320, 50, 14, 140, 30, 0, 0, 0},

		{120, 60, 25, 8, 150, 15, 0, 100, 0.01f},
		{90, 105, 35, 8, 150, 15, 0, 110, 0.012f},
		{120, 165, 50, 7, 155, 15, 0, 120, 0.014f},
		{160, 245, 70, 7, 160, 15, 0, 135, 0.017f},
		{210, 350, 95, 6, 165, 15, 0, 150, 0.02f},

		{90, 45, 20, 10, 150, 15, 10, 0, 0},
		{70, 80, 28, 10, 155, 15, 15, 0, 0},
		{100, 130, 38, 9, 160, 15, 20, 0, 0},
		{140, 200, 50, 9, 165, 15, 25, 0, 0},
		{190, 295, 65, 8, 170, 15, 30, 0, 0},

		{200, 100, 60, 10, 130, 15, 0, 0, 0},
		{150, 175, 110, 10, 135, 15, 0, 0, 0},
		{200, 275, 190, 9, 140, 15, 0, 0, 0},
		{260, 405, 320, 9, 150, 15, 0, 0, 0},
		{330, 570, 500, 8, 160, 15, 0, 0, 0},
	};

	/**
	 * level 1 to 5, type 1 to 6.
	 */
	public static TowerStats getStats(int level, int type) {
		// Type 4, level 3 reads row (4 - 1) * 5 + 3 - 1 = 17: cost 120, damage 50, poisonTicks
		// 120, poisonRate 0.014. A level of 6 does not throw but reads the next type's level 1
		// row, so callers must keep level within 1..5; type 7 throws.
		float[] row = TABLE[(type - 1) * 5 + level - 1];
		TowerStats stats = new TowerStats();
		stats.name = NAMES[type - 1];
		// The int casts drop any fraction; every column except poisonRate holds whole numbers.
		stats.cost = (int) row[0];
		stats.sellValue = (int) row[1];
		stats.damage = (int) row[2];
		stats.cooldown = (int) row[3];
		stats.radius = (int) row[4];
		stats.reload = (int) row[5];
		stats.stunTicks = (int) row[6];
		stats.poisonTicks = (int) row[7];
		stats.poisonRate = row[8];
		return stats;
	}
}
