/*
 * When the modifier ends, clears the trap's chasing flag; this is independent of the paused flag
 * that TrapStart clears.
 */
package com.alvonix.game.glory.tower;

/**
 * The trap's barrier has faded out: its push on the creeps is over.
 */
final class TrapPush implements org.anddev.andengine.d.a.e {
	final TimedTrap owner;

	TrapPush(TimedTrap pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
		owner.chasing = false;
	}
}
