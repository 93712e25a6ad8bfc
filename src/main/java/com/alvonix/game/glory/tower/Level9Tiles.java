/*
 * Keeps map 9's routes as a static table of waypoints in screen coordinates, with no behavior of
 * its own; unlike maps 6 to 8, both lanes enter from x = 850 rather than from a y edge.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 9's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path9 traces both backwards.
 */
public final class Level9Tiles {
	/**
	 * Lane 0 has 25 points and lane 1 has 30. Both reach (260, 260) and share their last five
	 * points, ending at (82, 238), so edits to that tail belong in both arrays. Lane 1 also steps
	 * from (140, 428) to (140, 420), only 8 units apart.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(850, 116), new Waypoint(780, 116), new Waypoint(732, 116), new Waypoint(660, 116),
				new Waypoint(612, 116), new Waypoint(564, 116), new Waypoint(492, 116), new Waypoint(444, 116),
				new Waypoint(396, 116), new Waypoint(356, 116), new Waypoint(300, 116), new Waypoint(284, 60),
				new Waypoint(236, 52), new Waypoint(188, 60), new Waypoint(140, 68), new Waypoint(132, 116),
				new Waypoint(132, 164), new Waypoint(180, 172), new Waypoint(236, 172), new Waypoint(268, 212),
				new Waypoint(260, 260), new Waypoint(220, 260), new Waypoint(180, 268), new Waypoint(132, 260),
				new Waypoint(82, 238),
			},
		},
		{
			{
				new Waypoint(850, 228), new Waypoint(764, 228), new Waypoint(716, 228), new Waypoint(652, 236),
				new Waypoint(660, 316), new Waypoint(660, 364), new Waypoint(620, 380), new Waypoint(564, 380),
				new Waypoint(516, 380), new Waypoint(492, 332), new Waypoint(484, 268), new Waypoint(436, 284),
				new Waypoint(380, 324), new Waypoint(380, 380), new Waypoint(380, 436), new Waypoint(324, 444),
				new Waypoint(284, 436), new Waypoint(236, 444), new Waypoint(188, 444), new Waypoint(140, 428),
				new Waypoint(140, 420), new Waypoint(132, 356), new Waypoint(180, 348), new Waypoint(236, 348),
				new Waypoint(268, 300), new Waypoint(260, 260), new Waypoint(220, 260), new Waypoint(180, 268),
				new Waypoint(132, 260), new Waypoint(82, 238),
			},
		},
	};
}
