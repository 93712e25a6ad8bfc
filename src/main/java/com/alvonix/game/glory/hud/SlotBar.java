package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;

/**
 * The mana bar: raises mana by one at a fixed interval while the game is running.
 */
final class SlotBar extends org.anddev.andengine.d.c.c {

	final BattleScene scene;
	int interval;
	int elapsed;

	SlotBar(final BattleScene scene) {
		super(0, 0, 85, 20);
		this.scene = scene;
		// The interval is counted in calls to a(), scaled by app.manaPace.
		this.interval = (int) (35 * this.scene.app.manaPace);
		this.elapsed = 0;
	}

	@Override
	protected final void a(final float sec) {
		super.a(sec);
		if (GameManager.getInstance().running) {
			if (this.scene.game.running && this.elapsed >= this.interval) {
				this.elapsed = 0;
				this.scene.app.mana = this.scene.app.mana + 1;
				// Caps mana at maxMana, but only once app.gameState is set.
				if (this.scene.app.gameState != null && this.scene.app.mana >= this.scene.app.maxMana)
					this.scene.app.mana = this.scene.app.maxMana;
				this.scene.refreshManaSlots();
				// The panel pulses only when the count lands exactly on 30, 80 or 150.
				switch (this.scene.app.mana) {
					case 30:
					case 80:
					case 150:
						this.scene.skillPanel.pulse();
						break;
				}
			}
			// elapsed keeps counting while scene.game is not running, so a raise can follow
			// right after it resumes.
			this.elapsed = this.elapsed + 1;
		}
	}
}
