/*
 * Ignores the sprite passed in and always calls remove() on the ScheduledSprite it was built with.
 */
package com.alvonix.game.glory.tower;

/**
 * The scheduled sprite has played once: it posts its detach.
 */
final class ScheduledSpriteTimer implements org.anddev.andengine.d.f.b {
	final ScheduledSprite owner;

	ScheduledSpriteTimer(ScheduledSprite pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.remove();
	}
}
