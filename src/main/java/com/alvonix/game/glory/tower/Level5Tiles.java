/*
 * Static waypoint table for map 5: two lanes of one sub-path each. Lane 0 has 14 points from (156,
 * -20) above the top edge, and lane 1 has 13 points from (-20, 388) left of the screen. Both end
 * with the same three points: (580, 268), (636, 268) and (640, 245).
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 5's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path5 traces both backwards.
 */
public final class Level5Tiles {
	/**
	 * The lanes differ in length, so the shared end sits at indexes 11 to 13 in lane 0 and 10 to
	 * 12 in lane 1.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(156, -20), new Waypoint(156, 20), new Waypoint(148, 68), new Waypoint(156, 124),
				new Waypoint(220, 132), new Waypoint(284, 140), new Waypoint(348, 140), new Waypoint(364, 196),
				new Waypoint(404, 228), new Waypoint(468, 228), new Waypoint(548, 220), new Waypoint(580, 268),
				new Waypoint(636, 268), new Waypoint(640, 245),
			},
		},
		{
			{
				new Waypoint(-20, 388), new Waypoint(12, 388), new Waypoint(68, 388), new Waypoint(140, 388),
				new Waypoint(204, 388), new Waypoint(284, 396), new Waypoint(356, 380), new Waypoint(380, 324),
				new Waypoint(460, 324), new Waypoint(540, 324), new Waypoint(580, 268), new Waypoint(636, 268),
				new Waypoint(640, 245),
			},
		},
	};
}
