/*
 * Close button for the paged screens: a qualifying touch calls the owner's close() and is reported
 * handled, while any other event returns false.
 */
package com.alvonix.game.glory.hud;

import org.anddev.andengine.f.a.a_2;

/**
 * Closes the pages, shown on the last one.
 */
final class StartButtonSprite extends org.anddev.andengine.d.f.d {
	final SceneTransitions owner;

	StartButtonSprite(final SceneTransitions owner, final org.anddev.andengine.opengl.c.e.b region) {
		super(0, 0, region);
		this.owner = owner;
	}

	@Override
	public final boolean a(final a_2 event, final float localX, final float localY) {
		if (event.f()) {
			this.owner.close();
			return true;
		}
		return false;
	}
}
