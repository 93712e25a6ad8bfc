/*
 * When the modifier ends, clears the owner's paused flag. The start callback is empty, so this
 * listener never sets paused.
 */
package com.alvonix.game.glory.tower;

/**
 * The strike's target marker has faded out.
 */
final class TargetCallback implements org.anddev.andengine.d.a.e {
	final TargetedStrike owner;

	TargetCallback(TargetedStrike pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
		owner.paused = false;
	}
}
