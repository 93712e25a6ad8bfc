/*
 * Runnable that calls E() on the glow, the icon and the effect in turn, then clears dying on the
 * effect's creep.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches the rebirth effect and lets its creep walk again.
 */
final class DismissTask implements Runnable {
	final TimedEffect owner;

	DismissTask(TimedEffect pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.glowSprite.E();
		owner.iconSprite.E();
		owner.E();
		// This is cleared last, because HolyTower skips its updates while dying is set.
		owner.owner.dying = false;
	}
}
