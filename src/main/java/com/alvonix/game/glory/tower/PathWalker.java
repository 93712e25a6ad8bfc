/*
 * A sprite subclass with no behavior of its own, created at 0, 0 from the given region.
 */
package com.alvonix.game.glory.tower;

/**
 * The lightning's storm cloud, placed where the player taps.
 */
final class PathWalker extends org.anddev.andengine.d.f.a {

	PathWalker(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(0, 0, pRegion);
	}
}
