/*
 * Listener on the left lever's press animation: the start callback does nothing, and the finish
 * callback posts empty message 5 to the app's UI handler.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.AlvonixTD;

/**
 * The left lever's press has played: the pause menu opens (message 5).
 */
final class PressFinishedListener implements org.anddev.andengine.d.a.e {
	final PressableSprite lever;

	PressFinishedListener(PressableSprite pLever) {
		lever = pLever;
	}

	@Override
	public final void a(Object item) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item) {
		// Posting through the handler lets the menu open on that handler's thread rather than
		// inside the animation callback.
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(5);
	}
}
