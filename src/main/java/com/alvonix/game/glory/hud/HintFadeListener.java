/*
 * Clears the owning HintOverlay's busy flag in the callback given the modifier; the one-argument
 * callback is empty, so busy holds until then.
 */
package com.alvonix.game.glory.hud;

/**
 * The first hint's backdrop has blinked once: the hints may go on.
 */
final class HintFadeListener implements org.anddev.andengine.d.a.e {
	final HintOverlay owner;

	HintFadeListener(final HintOverlay owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final Object o) {
	}

	@Override
	public final void a(final org.anddev.andengine.h.a.e modifier, final Object o) {
		this.owner.busy = false;
	}
}
