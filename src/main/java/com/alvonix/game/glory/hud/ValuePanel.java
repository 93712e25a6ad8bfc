/*
 * Sell panel sprite of the tower menu: a qualifying touch closes the menu, sells the panel's tower
 * if there is one, and plays the coin sound.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.Tower2;

import org.anddev.andengine.f.a.a_2;

/**
 * The tower menu's sell panel, showing the sell value: a touch sells the tower.
 */
final class ValuePanel extends org.anddev.andengine.d.f.d {

	final TowerInfoPanel panel;

	ValuePanel(final TowerInfoPanel panel, final org.anddev.andengine.opengl.c.e.b region) {
		super(0.0F, 0.0F, region);
		this.panel = panel;
	}

	@Override
	public final boolean a(final a_2 event, final float localX, final float localY) {
		if (!event.f()) {
			return false;
		}
		// Read before closeTowerMenu() clears the panel's tower; the local keeps the tower to
		// sell.
		final Tower2 tower = this.panel.tower;
		if (tower != null) {
			GameManager.getInstance().closeTowerMenu();
			tower.sell();
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().coinSound);
		}
		// The touch is consumed even when no tower is shown, so it goes no further.
		return true;
	}
}
