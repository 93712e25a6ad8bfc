/*
 * Keeps map 8's routes as a static table of waypoints in screen coordinates, with no behavior of
 * its own.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 8's two lanes, [lane][sub-path][point]: each from its spawn off the edge to an energy tower
 * (the last point). LevelSpawner.path8 traces both backwards.
 */
public final class Level8Tiles {
	/**
	 * Both lanes start at y = -20 and have 14 points each, but they share no points. Lane 0 ends
	 * at (330, 315) and lane 1 at (420, 315), so each lane can be edited on its own.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(172, -20), new Waypoint(172, 52), new Waypoint(228, 92), new Waypoint(300, 108),
				new Waypoint(316, 148), new Waypoint(268, 196), new Waypoint(172, 204), new Waypoint(100, 236),
				new Waypoint(92, 284), new Waypoint(116, 324), new Waypoint(196, 332), new Waypoint(276, 324),
				new Waypoint(340, 332), new Waypoint(330, 315),
			},
		},
		{
			{
				new Waypoint(644, -20), new Waypoint(644, 44), new Waypoint(628, 84), new Waypoint(556, 92),
				new Waypoint(500, 132), new Waypoint(524, 188), new Waypoint(628, 204), new Waypoint(716, 244),
				new Waypoint(716, 300), new Waypoint(668, 324), new Waypoint(596, 332), new Waypoint(516, 324),
				new Waypoint(460, 332), new Waypoint(420, 315),
			},
		},
	};
}
