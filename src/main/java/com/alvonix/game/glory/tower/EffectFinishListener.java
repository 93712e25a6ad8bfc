/*
 * Modifier listener: the finish callback calls the Effect's remove(), and the start callback does
 * nothing.
 */
package com.alvonix.game.glory.tower;

/**
 * The hit effect's time is up: it goes.
 */
final class EffectFinishListener implements org.anddev.andengine.d.a.e {
	final Effect owner;

	EffectFinishListener(Effect pOwner) {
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
