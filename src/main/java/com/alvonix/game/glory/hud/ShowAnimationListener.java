/*
 * Finish listener for the tower menu's pop-in animation: it passes the panel's upgrade button and
 * then its sell panel to the battle scene's c(), and then both to b().
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;

/**
 * The tower menu has popped in: its upgrade button and sell panel take touches on the HUD.
 */
final class ShowAnimationListener implements org.anddev.andengine.d.a.e {

	final TowerInfoPanel panel;

	ShowAnimationListener(final TowerInfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void a(final Object item) {
	}

	@Override
	public final void a(final org.anddev.andengine.h.a.e modifier, final Object item) {
		final BattleScene hud = GameManager.getInstance().battleScene;
		// The menu may pop in again for another tower without closing in between.
		hud.c((org.anddev.andengine.d.d.e) this.panel.button);
		hud.c((org.anddev.andengine.d.d.e) this.panel.panel);
		// b() runs only after both c() calls, button before panel in each pass; PulseListener
		// makes the same c() calls when the menu closes.
		hud.b((org.anddev.andengine.d.d.e) this.panel.button);
		hud.b((org.anddev.andengine.d.d.e) this.panel.panel);
	}
}
