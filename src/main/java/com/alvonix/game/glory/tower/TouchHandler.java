/*
 * When the modifier ends, sets the owner's banner.touchEnabled back to true; the start callback
 * does nothing.
 */
package com.alvonix.game.glory.tower;

/**
 * The score banner has slid in.
 */
final class TouchHandler implements org.anddev.andengine.d.a.e {
	final ScorePanel owner;

	TouchHandler(ScorePanel pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
		owner.banner.touchEnabled = true;
	}
}
