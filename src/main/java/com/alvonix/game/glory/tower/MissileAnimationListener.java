/*
 * Keeps its Missile3 and, whatever sprite is passed in, calls remove() on that owner.
 */
package com.alvonix.game.glory.tower;

/**
 * The magic bolt's flash has played once: the missile goes.
 */
final class MissileAnimationListener implements org.anddev.andengine.d.f.b {
	final Missile3 owner;

	MissileAnimationListener(Missile3 pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.remove();
	}
}
