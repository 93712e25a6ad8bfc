/*
 * Scene-level touch handler for the battle HUD. A qualifying event is matched against the build
 * buttons, then the left latch, then the right latch, and only the first match acts. A build puts
 * a new tower in GameManager.selectedTower, attaches it to layer 1 and shows the range overlays
 * and lane effects. The left latch flips GameManager.flipped and the scene's mode, and the right
 * latch swaps the global speed factor. A handled touch plays the click sound, and a refused build
 * plays the denied sound.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.runtime.TowerSceneBuilder;
import com.alvonix.game.glory.tower.Creep;
import com.alvonix.game.glory.tower.Tower2;

import org.anddev.andengine.f.a.a_2;
import org.obvorio.anddev.utils.GameScene;

/**
 * The HUD's touches that its areas leave: a build button takes up a new tower of its type, which
 * the battle then carries to a slot; the left latch switches the HUD stance, the right one the
 * game speed.
 */
final class TouchHandler implements org.anddev.andengine.d.d.c {

	final BattleScene scene;

	TouchHandler(final BattleScene scene) {
		this.scene = scene;
	}

	@Override
	public final boolean a(final a_2 event, final org.anddev.andengine.d.d.e area) {
		if (!event.f()) {
			return false;
		}
		final GameManager game = GameManager.getInstance();
		// Button i builds type i + 1, as updateSpellAvailability prices it.
		final int type = this.scene.spellButtons.indexOf(area) + 1;
		if (type > 0) {
			// Only one tower can be carried at a time: while selectedTower is set, or the button
			// is disabled, the touch is consumed with the denied sound and nothing is built.
			if (!((GameStage) area).enabled || game.selectedTower != null) {
				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deniedSound);
				return true;
			}
			final Tower2 tower = TowerSceneBuilder.createTower(type);
			game.selectedTower = tower;
			game.d(GameScene.LAYER_1).c(tower);
			game.towerList.fitRange(tower);
			game.towerList.showOverlays();
			game.laneSet.showEffects();
		} else if (area == this.scene.leftLatch) {
			game.flipped = !game.flipped;
			this.scene.toggleMode();
		} else if (area == this.scene.rightLatch) {
			// Double speed and back: creeps walk and animate faster.
			AlvonixTDApp.speedFactor = AlvonixTDApp.speedFactor > 0.5F ? 0.5F : 1.0F;
			this.scene.rightLatch.e(AlvonixTDApp.speedFactor > 0.5F ? 1 : 0);
			// Creeps already on the map are refreshed here, so they pick up the new factor at
			// once.
			for (final Object creep : game.creeps.observers) {
				((Creep) creep).updateSpeed();
				((Creep) creep).updateFrameDurations();
			}
		} else {
			// An unmatched area returns false, and no sound plays.
			return false;
		}
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
		return true;
	}
}
