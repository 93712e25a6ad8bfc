/*
 * Static waypoint table for map 1: one lane with two sub-paths of 28 points each. Each sub-path
 * runs from x -20, left of the screen, to its end point (621, 66) or (627, 72). Sub-path 1 is
 * sub-path 0 moved by 6 in both x and y at every point, so (-20, 372) becomes (-14, 378) and (660,
 * 92) becomes (666, 98). The array is public, static and not final, so any code can replace it or
 * edit its points.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.Waypoint;

/**
 * Map 1's lane, [lane][sub-path][point]: from the spawn off the edge to the energy tower (the last
 * point). Sub-path 1 runs beside sub-path 0. LevelSpawner.path1 traces it backwards.
 */
public final class Level1Tiles {
	/**
	 * Both sub-paths have the same length, so a point index valid in one is valid in the other.
	 */
	public static Waypoint[][][] waypoints = {
		{
			{
				new Waypoint(-20, 372), new Waypoint(44, 372), new Waypoint(108, 364), new Waypoint(172, 364),
				new Waypoint(188, 300), new Waypoint(228, 276), new Waypoint(276, 268), new Waypoint(348, 276),
				new Waypoint(380, 308), new Waypoint(452, 308), new Waypoint(508, 324), new Waypoint(516, 396),
				new Waypoint(580, 412), new Waypoint(660, 404), new Waypoint(692, 364), new Waypoint(692, 300),
				new Waypoint(692, 236), new Waypoint(668, 188), new Waypoint(604, 188), new Waypoint(532, 188),
				new Waypoint(452, 188), new Waypoint(444, 132), new Waypoint(476, 92), new Waypoint(532, 92),
				new Waypoint(580, 92), new Waypoint(620, 92), new Waypoint(660, 92), new Waypoint(621, 66),
			},
			{
				new Waypoint(-14, 378), new Waypoint(50, 378), new Waypoint(114, 370), new Waypoint(178, 370),
				new Waypoint(194, 306), new Waypoint(234, 282), new Waypoint(282, 274), new Waypoint(354, 282),
				new Waypoint(386, 314), new Waypoint(458, 314), new Waypoint(514, 330), new Waypoint(522, 402),
				new Waypoint(586, 418), new Waypoint(666, 410), new Waypoint(698, 370), new Waypoint(698, 306),
				new Waypoint(698, 242), new Waypoint(674, 194), new Waypoint(610, 194), new Waypoint(538, 194),
				new Waypoint(458, 194), new Waypoint(450, 138), new Waypoint(482, 98), new Waypoint(538, 98),
				new Waypoint(586, 98), new Waypoint(626, 98), new Waypoint(666, 98), new Waypoint(627, 72),
			},
		},
	};
}
