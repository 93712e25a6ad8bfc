package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;

/**
 * Raises the scene's counter at a fixed interval while the game is running.
 */
final class SlotBar extends org.anddev.andengine.d.c.c {

	final BattleScene scene;
	int interval;
	int elapsed;

	SlotBar(final BattleScene scene) {
		super(0, 0, 85, 20);
		this.scene = scene;
		// The interval is counted in calls to a(), scaled by app.touchX.
		this.interval = (int) (35 * this.scene.app.touchX);
		this.elapsed = 0;
	}

	@Override
	protected final void a(final float sec) {
		super.a(sec);
		if (GameManager.getInstance().running) {
			boolean flag = this.scene.gameState.running;
			if (flag && this.elapsed >= this.interval) {
				this.elapsed = 0;
				this.scene.app.mana = this.scene.app.mana + 1;
				boolean flag1 = this.scene.app.gameState != null;
				// Caps mana at maxMana, but only once app.gameState is set.
				if (flag1 && this.scene.app.mana >= this.scene.app.maxMana)
					this.scene.app.mana = this.scene.app.maxMana;
				this.scene.refreshWaveSlots();
				BattleScene battlescene = this.scene;
				// The panel pulses only when the count lands exactly on 30, 80 or 150.
				switch (battlescene.app.mana) {
					case 30:
					case 80:
					case 150:
						battlescene.infoPanel.pulse();
						break;
				}
			}
			// elapsed keeps counting while scene.gameState is not running, so a raise can follow
			// right after it resumes.
			this.elapsed = this.elapsed + 1;
		}
	}
}
