/*
 * Back button for the paged screens: it moves the owner's step back by two and then calls
 * advance() from there.
 */
package com.alvonix.game.glory.hud;

import org.anddev.andengine.f.a.a_2;

/**
 * Pages back to the page before the one shown.
 */
final class PrevButtonSprite extends org.anddev.andengine.d.f.d {
	final SceneTransitions owner;

	PrevButtonSprite(final SceneTransitions owner, final org.anddev.andengine.opengl.c.e.b region) {
		super(0, 0, region);
		this.owner = owner;
	}

	@Override
	public final boolean a(final a_2 event, final float localX, final float localY) {
		if (event.f()) {
			// Below step 2 nothing changes, but the touch is still consumed; from step 3, step
			// drops to 1 before advance() runs.
			if (this.owner.step >= 2) {
				this.owner.step -= 2;
				this.owner.advance();
			}
			return true;
		}
		return false;
	}
}
