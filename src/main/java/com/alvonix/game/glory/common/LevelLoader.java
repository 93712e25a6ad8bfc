/*
 * Maps a 1-based enemy kind to its TABLE row and returns a fresh LevelData copy, so callers may
 * change the result without touching the table.
 */
package com.alvonix.game.glory.common;

/**
 * Enemy table, kinds 1 to 23 in groups of five; 21 to 23 are the bosses.
 */
public final class LevelLoader {

	/**
	 * One row per kind: health, speed, reward, kind.
	 */
	static final float[][] TABLE = {
		{100, 140, 5, 1},
		{150, 120, 6, 1},
		{120, 170, 6, 1},
		{200, 110, 8, 1},
		{400, 130, 15, 1},

		{250, 150, 8, 1},
		{320, 130, 10, 1},
		{280, 190, 10, 1},
		{400, 120, 12, 1},
		{800, 140, 25, 1},

		{500, 150, 14, 1},
		{600, 130, 16, 1},
		{550, 200, 16, 1},
		{750, 120, 18, 1},
		{1300, 140, 35, 1},

		{900, 150, 20, 1},
		{1100, 130, 24, 1},
		{1000, 210, 24, 1},
		{1400, 120, 28, 1},
		{2500, 140, 50, 1},

		{10000, 100, 150, 2},
		{18000, 90, 250, 2},
		{30000, 80, 400, 2},
	};

	public static LevelData load(int kind) {
		// Kind 21 reads row 20: health 10000, speed 100, reward 150, kind 2; kind 0 or anything
		// above 23 throws.
		float[] row = TABLE[kind - 1];
		LevelData data = new LevelData();
		data.health = row[0];
		data.baseSpeed = row[1];
		// The table holds floats, so reward and kind are cast back; their values are whole, so the
		// casts lose nothing.
		data.reward = (int) row[2];
		data.kind = (int) row[3];
		return data;
	}
}
