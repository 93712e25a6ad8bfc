/*
 * Animation listener that calls its TimedEffect's dismiss() when the glow animation reports back.
 */
package com.alvonix.game.glory.tower;

/**
 * The rebirth glow played once: dismiss the effect.
 */
final class ExpandCallback implements org.anddev.andengine.d.f.b {
	final TimedEffect owner;

	ExpandCallback(TimedEffect pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		owner.dismiss();
	}
}
