/*
 * Static waypoint table for map 3: one lane with two sub-paths of 24 points each. Sub-path 0 runs
 * from (-20, 292), left of the screen, to (620, 90). Sub-path 1 is sub-path 0 moved by 6 in x and
 * y at every point, so (124, 236) becomes (130, 242) and (620, 90) becomes (626, 96). The array is
 * public, static and not final.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 3's lane, [lane][sub-path][point]: from the spawn off the edge to the energy tower (the last
 * point). Sub-path 1 runs beside sub-path 0. LevelSpawner.path3 traces it backwards.
 */
public final class Level3Tiles {
	/**
	 * Equal sub-path lengths keep a point index valid in both sub-paths.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(-20, 292), new Waypoint(36, 292), new Waypoint(100, 300), new Waypoint(124, 236),
				new Waypoint(124, 172), new Waypoint(164, 116), new Waypoint(244, 124), new Waypoint(292, 148),
				new Waypoint(284, 212), new Waypoint(284, 276), new Waypoint(284, 340), new Waypoint(340, 364),
				new Waypoint(420, 364), new Waypoint(484, 364), new Waypoint(548, 364), new Waypoint(612, 348),
				new Waypoint(604, 284), new Waypoint(548, 276), new Waypoint(500, 244), new Waypoint(500, 180),
				new Waypoint(508, 124), new Waypoint(572, 116), new Waypoint(636, 116), new Waypoint(620, 90),
			},
			{
				new Waypoint(-14, 298), new Waypoint(42, 298), new Waypoint(106, 306), new Waypoint(130, 242),
				new Waypoint(130, 178), new Waypoint(170, 122), new Waypoint(250, 130), new Waypoint(298, 154),
				new Waypoint(290, 218), new Waypoint(290, 282), new Waypoint(290, 346), new Waypoint(346, 370),
				new Waypoint(426, 370), new Waypoint(490, 370), new Waypoint(554, 370), new Waypoint(618, 354),
				new Waypoint(610, 290), new Waypoint(554, 282), new Waypoint(506, 250), new Waypoint(506, 186),
				new Waypoint(514, 130), new Waypoint(578, 122), new Waypoint(642, 122), new Waypoint(626, 96),
			},
		},
	};
}
