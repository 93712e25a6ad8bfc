/*
 * Ignores the sprite it is given. It calls b(false) on the owner's sourceSprite and then clears
 * the owner's ready flag.
 */
package com.alvonix.game.glory.tower;

/**
 * The strike's ring has played once: hide it.
 */
final class RingCallback implements org.anddev.andengine.d.f.b {
	final TargetedStrike owner;

	RingCallback(TargetedStrike pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.sourceSprite.b(false);
		owner.ready = false;
	}
}
