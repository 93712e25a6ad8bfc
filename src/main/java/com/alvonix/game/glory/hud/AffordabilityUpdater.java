/*
 * Each a_ call while panel.tower is set compares the game's gold with that tower's upgradeCost and
 * sets panel.affordable to match, giving costText and button one of two value sets; b_ does
 * nothing.
 */
package com.alvonix.game.glory.hud;

import org.anddev.andengine.c.b.b_2;

/**
 * Keeps the upgrade button enabled only while the upgrade cost can be paid.
 */
final class AffordabilityUpdater implements b_2 {

	final TowerInfoPanel panel;

	AffordabilityUpdater(final TowerInfoPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void b_() {

	}

	@Override
	public final void a_(final float sec) {
		// With no tower, nothing on the panel is touched.
		if (this.panel.tower != null) {
			if (org.obvorio.anddev.utils.GameManager.getInstance().getApp().gold >= this.panel.tower.upgradeCost) {
				this.panel.affordable = true;
				this.panel.costText.a(1, 1, 0);
				this.panel.button.e(0);
			} else {
				this.panel.costText.a(0.8F, 0.8F, 0.8F);
				this.panel.button.e(2);
				this.panel.affordable = false;
			}
		}
	}
}
