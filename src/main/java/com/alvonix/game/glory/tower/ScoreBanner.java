/*
 * A sprite built at 0, 0 from the given region, carrying one public flag, touchEnabled, which
 * starts as true.
 */
package com.alvonix.game.glory.tower;

/**
 * The coins banner the score panel slides in when a drop is picked up.
 */
final class ScoreBanner extends org.anddev.andengine.d.f.d {
	public boolean touchEnabled = true;

	ScoreBanner(org.anddev.andengine.opengl.c.e.b pRegion) {
		super(0, 0, pRegion);
	}
}
