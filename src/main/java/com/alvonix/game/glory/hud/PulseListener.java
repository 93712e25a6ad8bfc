/*
 * Finish listener for the tower menu's closing animation: unless the menu has a tower again, it
 * calls b(false) on the panel and passes the button and sell panel to the battle scene's c().
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;

/**
 * The tower menu has closed (its tower cleared): it hides and its button and panel stop taking touches.
 */
final class PulseListener implements org.anddev.andengine.d.a.e {

	final TowerInfoPanel panel;

	PulseListener(final TowerInfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void a(final Object item) {
	}

	@Override
	public final void a(final org.anddev.andengine.h.a.e modifier, final Object item) {
		// Opened again for another tower meanwhile: it stays.
		if (this.panel.tower != null) {
			return;
		}
		// The scene is looked up from the GameManager singleton at finish time, not held by the
		// panel.
		final BattleScene hud = GameManager.getInstance().battleScene;
		this.panel.b(false);
		// Same c() calls, in the same order, as ShowAnimationListener makes before its b() calls.
		hud.c((org.anddev.andengine.d.d.e) this.panel.button);
		hud.c((org.anddev.andengine.d.d.e) this.panel.panel);
	}
}
