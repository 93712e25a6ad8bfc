/*
 * Runnable that calls E() on any entity it is given. One class serves every deferred detach, so
 * nothing here depends on the entity's type.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches an entity that is done: the poison effect once its creep's poison is over (posted on
 * every frame until it runs, so a second run finds it detached already and does nothing), a
 * finished build bar, a played effect or explosion, a replaced controller.
 */
final class ExplosionTask implements Runnable {
	final org.anddev.andengine.d.a_2 owner;

	ExplosionTask(org.anddev.andengine.d.a_2 pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.E();
	}
}
