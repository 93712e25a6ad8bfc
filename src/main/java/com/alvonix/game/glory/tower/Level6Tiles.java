/*
 * Keeps map 6's routes as one static table of waypoints in screen coordinates, with no behavior of
 * its own; every reader works from the shared array.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 6's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path6 traces both backwards.
 */
public final class Level6Tiles {
	/**
	 * Each lane has a single sub-path: lane 0 has 17 points and lane 1 has 27. Lane 1 joins lane 0
	 * at (236, 228), and from there both run through the same last twelve points to (580, 350), so
	 * a change to that shared tail must be made in both arrays. The field is public, static and
	 * not final, so any code can replace the whole table.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(116, -20), new Waypoint(116, 20), new Waypoint(132, 68), new Waypoint(188, 116),
				new Waypoint(244, 156), new Waypoint(236, 228), new Waypoint(164, 260), new Waypoint(116, 300),
				new Waypoint(132, 364), new Waypoint(188, 396), new Waypoint(252, 380), new Waypoint(316, 372),
				new Waypoint(396, 372), new Waypoint(476, 372), new Waypoint(548, 372), new Waypoint(612, 372),
				new Waypoint(580, 350),
			},
		},
		{
			{
				new Waypoint(348, -20), new Waypoint(348, 84), new Waypoint(348, 116), new Waypoint(428, 124),
				new Waypoint(492, 124), new Waypoint(580, 124), new Waypoint(644, 124), new Waypoint(700, 148),
				new Waypoint(700, 236), new Waypoint(644, 260), new Waypoint(572, 260), new Waypoint(516, 236),
				new Waypoint(452, 228), new Waypoint(396, 228), new Waypoint(324, 228), new Waypoint(236, 228),
				new Waypoint(164, 260), new Waypoint(116, 300), new Waypoint(132, 364), new Waypoint(188, 396),
				new Waypoint(252, 380), new Waypoint(316, 372), new Waypoint(396, 372), new Waypoint(476, 372),
				new Waypoint(548, 372), new Waypoint(612, 372), new Waypoint(580, 350),
			},
		},
	};
}
