/*
 * Tiled upgrade button of the tower menu, created at tile 0. Its touch handler reads the panel's
 * tower, level and affordability, then either buys the upgrade or refuses with the denied sound.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.Tower2;

import org.anddev.andengine.f.a.a_2;

/**
 * The tower menu's upgrade button: tiles 0 available, 1 at the top level, 2 when it cannot be paid.
 */
final class UpgradeButton extends GameStage {

	final TowerInfoPanel panel;

	UpgradeButton(final TowerInfoPanel panel, final org.anddev.andengine.opengl.c.e.c tiles) {
		super(tiles, (byte) 0);
		this.panel = panel;
	}

	/** A touch buys the panel's level (the tower pays its upgrade cost) and closes the menu. */
	@Override
	public final boolean a(final a_2 event, final float localX, final float localY) {
		if (!event.f()) {
			return false;
		}
		final Tower2 tower = this.panel.tower;
		// All three conditions must hold: a tower is shown, the panel marked the level affordable,
		// and the tower is below level 5.
		if (tower != null && this.panel.affordable && tower.level < 5) {
			// The tower was read into a local before this call, so the upgrade still reaches it
			// after closing the menu clears the panel's tower.
			GameManager.getInstance().closeTowerMenu();
			tower.onLevelChanged(this.panel.level);
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().upgradeSound);
		} else {
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deniedSound);
		}
		return true;
	}
}
