/*
 * Ignores the sprite argument. It calls b(false) on the trap's aura and then clears paused, in
 * that order, on the TimedTrap it holds.
 */
package com.alvonix.game.glory.tower;

/**
 * The tornado's aura has played once: hide it and let the trap finish once its push is over.
 */
final class TrapStart implements org.anddev.andengine.d.f.b {
	final TimedTrap owner;

	TrapStart(TimedTrap pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.aura.b(false);
		owner.paused = false;
	}
}
