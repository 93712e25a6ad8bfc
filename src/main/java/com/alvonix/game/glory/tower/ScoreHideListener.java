/*
 * The one-argument a(...) does nothing. The two-argument a(...) ignores both of its arguments and
 * calls remove() on the ScoreScene.
 */
package com.alvonix.game.glory.tower;

/**
 * A wave card has slid out: remove it.
 */
final class ScoreHideListener implements org.anddev.andengine.d.a.e {
	final ScoreScene owner;

	ScoreHideListener(ScoreScene pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
		owner.remove();
	}
}
