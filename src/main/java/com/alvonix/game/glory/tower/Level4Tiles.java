/*
 * Static waypoint table for map 4: two lanes of 20 points each. Lane 0 starts at (132, -20) above
 * the top edge and lane 1 at (-20, 244) left of it. Both reach (324, 420) at index 7 and share
 * their last 13 points from there to (620, 105).
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 4's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path4 traces both backwards.
 */
public final class Level4Tiles {
	/**
	 * Because the lanes merge at the same index, a point index from 7 on names the same spot in
	 * either lane.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(132, -20), new Waypoint(132, 76), new Waypoint(228, 116), new Waypoint(308, 156),
				new Waypoint(340, 220), new Waypoint(356, 284), new Waypoint(340, 348), new Waypoint(324, 420),
				new Waypoint(444, 412), new Waypoint(532, 420), new Waypoint(612, 420), new Waypoint(660, 380),
				new Waypoint(660, 332), new Waypoint(652, 284), new Waypoint(604, 252), new Waypoint(548, 236),
				new Waypoint(540, 180), new Waypoint(580, 140), new Waypoint(644, 132), new Waypoint(620, 105),
			},
		},
		{
			{
				new Waypoint(-20, 244), new Waypoint(44, 244), new Waypoint(100, 252), new Waypoint(132, 308),
				new Waypoint(132, 372), new Waypoint(164, 412), new Waypoint(228, 452), new Waypoint(324, 420),
				new Waypoint(444, 412), new Waypoint(532, 420), new Waypoint(612, 420), new Waypoint(660, 380),
				new Waypoint(660, 332), new Waypoint(652, 284), new Waypoint(604, 252), new Waypoint(548, 236),
				new Waypoint(540, 180), new Waypoint(580, 140), new Waypoint(644, 132), new Waypoint(620, 105),
			},
		},
	};
}
