/*
 * Static waypoint table for map 2: two lanes of one sub-path each, sharing their first three
 * points from (404, -20) above the top edge and then splitting. Lane 0 has 13 points ending at
 * (309, 347), and lane 1 has 12 points ending at (442, 347).
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 2's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path2 traces both backwards.
 */
public final class Level2Tiles {
	/**
	 * The lanes differ in length, so a point index valid in lane 0 can be out of range in lane 1.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(404, -20), new Waypoint(404, 44), new Waypoint(396, 108), new Waypoint(388, 180),
				new Waypoint(292, 188), new Waypoint(212, 188), new Waypoint(124, 196), new Waypoint(100, 252),
				new Waypoint(92, 308), new Waypoint(132, 348), new Waypoint(204, 356), new Waypoint(268, 364),
				new Waypoint(309, 347),
			},
		},
		{
			{
				new Waypoint(404, -20), new Waypoint(404, 44), new Waypoint(396, 108), new Waypoint(452, 188),
				new Waypoint(524, 196), new Waypoint(620, 196), new Waypoint(692, 244), new Waypoint(700, 292),
				new Waypoint(700, 340), new Waypoint(652, 372), new Waypoint(580, 380), new Waypoint(442, 347),
			},
		},
	};
}
