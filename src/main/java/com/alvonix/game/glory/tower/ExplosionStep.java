/*
 * Animation listener that hands the finished explosion back to its owner's onDone().
 */
package com.alvonix.game.glory.tower;

/**
 * The explosion has played once: it goes.
 */
final class ExplosionStep implements org.anddev.andengine.d.f.b {
	final ExplosionEffect owner;

	ExplosionStep(ExplosionEffect pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.onDone();
	}
}
