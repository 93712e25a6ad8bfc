/*
 * Plain sprite placed at the origin on one texture region, with no behaviour of its own.
 */
package com.alvonix.game.glory.tower;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

/**
 * Decoration laid over the world map.
 */
public final class CutsceneSprite extends d {

	public CutsceneSprite(b region) {
		super(0, 0, region);
	}
}
