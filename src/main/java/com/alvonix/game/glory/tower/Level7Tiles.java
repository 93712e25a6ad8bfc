/*
 * Keeps map 7's routes as a static table of waypoints in screen coordinates, with no behavior of
 * its own.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 7's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path7 traces both backwards.
 */
public final class Level7Tiles {
	/**
	 * Lane 0 (18 points) enters at y = -20 and lane 1 (15 points) at y = 500. They meet at (484,
	 * 316) and share their last seven points to (578, 127), so edits to that tail belong in both
	 * arrays.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(108, -20), new Waypoint(108, 28), new Waypoint(100, 76), new Waypoint(100, 148),
				new Waypoint(100, 220), new Waypoint(100, 284), new Waypoint(108, 332), new Waypoint(204, 340),
				new Waypoint(292, 340), new Waypoint(348, 340), new Waypoint(420, 332), new Waypoint(484, 316),
				new Waypoint(484, 268), new Waypoint(484, 212), new Waypoint(492, 156), new Waypoint(532, 156),
				new Waypoint(588, 156), new Waypoint(578, 127),
			},
		},
		{
			{
				new Waypoint(700, 500), new Waypoint(700, 460), new Waypoint(708, 420), new Waypoint(708, 372),
				new Waypoint(708, 316), new Waypoint(652, 308), new Waypoint(588, 308), new Waypoint(540, 340),
				new Waypoint(484, 316), new Waypoint(484, 268), new Waypoint(484, 212), new Waypoint(492, 156),
				new Waypoint(532, 156), new Waypoint(588, 156), new Waypoint(578, 127),
			},
		},
	};
}
