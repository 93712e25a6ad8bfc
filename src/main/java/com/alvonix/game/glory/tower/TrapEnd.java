/*
 * Calls E() on the trap's aura first and then on its barrier, so both fields must be non-null.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches a finished trap's aura and barrier.
 */
final class TrapEnd implements Runnable {
	final TimedTrap owner;

	TrapEnd(TimedTrap pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.aura.E();
		owner.barrier.E();
	}
}
