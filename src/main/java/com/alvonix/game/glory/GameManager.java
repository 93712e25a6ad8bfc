/*
 * Builds and runs one battle. createScene resets the run's state, counts the chapter's waves,
 * creates the creep, projectile, trap and tower lists, the map, the HUD and the wave flow, and
 * hooks tick into the scene's updates. While running is true, tick advances those lists each frame
 * and ends the battle once nextScene is 1003 or no lives are left. Touches no area took go first
 * to a carried tower, then to a lightning being placed, then to the scroll and pinch control.
 * Leaving maps nextScene to a loading-screen state and queues message 21.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.GameState2;
import com.alvonix.game.glory.hud.LevelScene;
import com.alvonix.game.glory.hud.TowerInfoPanel;
import com.alvonix.game.glory.runtime.ListenerList;
import com.alvonix.game.glory.runtime.ObserverList;
import com.alvonix.game.glory.runtime.TouchController;
import com.alvonix.game.glory.runtime.TowerSceneBuilder;
import com.alvonix.game.glory.runtime.UpdateHandlerList;
import com.alvonix.game.glory.tower.Creep;
import com.alvonix.game.glory.tower.ScorePanel;
import com.alvonix.game.glory.tower.Tower2;

import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.f.a.a_2;
import org.obvorio.anddev.utils.GameScene;

/**
 * The battle (message 1): the chosen chapter's map, the creeps walking its lanes, the towers,
 * projectiles and routines, the wave flow and the HUD. getInstance() is the battle last opened.
 */
public final class GameManager extends GameScene {

	/**
	 * Set at the start of createScene, so it points at the battle built last, even after that
	 * battle is hidden.
	 */
	private static GameManager instance;

	public AlvonixTDApp app;
	/** The creeps on the map; the spawner adds them, towers and missiles read observers. */
	public ObserverList creeps;
	public UpdateHandlerList projectiles;
	public ListenerList traps;
	public TowerSceneBuilder towerList;
	/** The map: its lanes and energy towers. */
	public LevelScene laneSet;
	/** The HUD, installed on the camera. */
	public com.alvonix.game.glory.hud.BattleScene battleScene;
	public TowerInfoPanel towerMenu;
	/** The wave flow. */
	public com.alvonix.game.glory.tower.BattleScene battle;
	public ScorePanel scorePanel;
	public TouchController input;
	/** The HUD's skill panel. */
	public com.alvonix.game.glory.hud.SkillPanel skillPanel;
	public Tower2 selectedTower;
	public boolean playing;
	public boolean running;
	public boolean flipped;
	public boolean placingSkill;
	public boolean modalShown;
	public boolean overlayShown;
	public boolean sceneDirty;
	/**
	 * Read by tick, where 1003 means the last wave is cleared, and by onHide, which turns 1, 2, 3
	 * and 5 into a screenState; other values leave screenState unchanged.
	 */
	public int nextScene;

	public static GameManager getInstance() {
		return instance;
	}

	// GameScene's constructor runs this before the fields above would be initialised, so none of
	// them has an initialiser.
	@Override
	public final void createScene() {
		// instance and app are set before anything below is built, so objects created here can
		// already reach this battle through getInstance().
		instance = this;
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		app.gameStateHelper.resetState();
		app.gameState = new GameState2();
		// 20 lives and 200 gold to start with; the chapter's waves are counted from its table.
		app.lives = 20;
		app.maxLives = 20;
		app.gold = 200;
		// Each tower type's top level (arrow, range, power, poison, freeze, magic): all go to 5.
		app.arrowsTowerMaxLevel = app.rangeTowerMaxLevel = app.powerTowerMaxLevel = 5;
		app.poisonTowerMaxLevel = app.freezeTowerMaxLevel = app.magicTowerMaxLevel = 5;
		// Mana rises by one every 35 frames.
		app.manaPace = 1;
		// Counts waves by asking for tables 1, 2, 3 and so on until one is empty: if tables 1 to
		// 12 have waves and 13 is empty, totalWaves ends at 12, and a chapter with an empty first
		// table gets 0.
		app.reachedWave = 0;
		app.totalWaves = 0;
		while (!GameState.buildWaveTable(app.chapter, app.totalWaves + 1).isEmpty()) {
			app.totalWaves++;
		}
		creeps = new ObserverList();
		projectiles = new UpdateHandlerList();
		traps = new ListenerList();
		laneSet = new LevelScene();
		laneSet.load();
		towerList = new TowerSceneBuilder();
		towerList.initOverlays();
		battleScene = new com.alvonix.game.glory.hud.BattleScene();
		// The HUD is installed first; skillPanel then refers to the same object as
		// battleScene.skillPanel.
		org.obvorio.anddev.utils.GameManager.getInstance().setHud(battleScene);
		skillPanel = battleScene.skillPanel;
		towerMenu = new TowerInfoPanel();
		scorePanel = new ScorePanel();
		battle = new com.alvonix.game.glory.tower.BattleScene();
		// The wave flow is attached under LAYER_3 of this scene.
		d(LAYER_3).c(battle);
		input = new TouchController((org.anddev.andengine.c.a.c) org.obvorio.anddev.utils.GameManager.getInstance()
				.getCamera(), this);
		// Ticks with the scene, so a child scene that holds the scene's updates (a hint) holds
		// the battle too.
		a(new org.anddev.andengine.c.b.b_2() {
			public void a_(final float pSecondsElapsed) {
				tick(pSecondsElapsed);
			}

			public void b_() {
			}
		});
	}

	@Override
	public final void onShow() {
		running = true;
		playing = true;
		AlvonixTD.getInstance().showScene(1);
	}

	/** Leaves by nextScene through the loading screen: 1 main menu, 2 world map, 3 this level again,
	 * 5 skill screen. */
	@Override
	public final void onHide() {
		// Message 11 is queued before the switch and message 21 after it, so the handler that
		// opens the loading screen reads the screenState set here; for example, nextScene 2 gives
		// 18, the world-map task.
		battleScene.onHide();
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(11);
		switch (nextScene) {
		case 1:
			app.screenState = 17;
			break;
		case 2:
			app.screenState = 18;
			break;
		case 3:
			app.screenState = 16;
			break;
		case 5:
			app.screenState = 19;
			break;
		default:
			break;
		}
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(21);
	}

	@Override
	public final org.anddev.andengine.d.d.b.a_2 createMenuScene() {
		return null;
	}

	/** Each frame: the creeps walk, then the projectiles, routines and towers act. The battle ends
	 * when the last wave is cleared (nextScene 1003) or the lives run out. */
	final void tick(final float pSecondsElapsed) {
		// When running is false, nothing moves, fires or spawns; this is what holds the battle
		// after endBattle.
		if (running) {
			for (Object creep : creeps.observers) {
				((Creep) creep).update(pSecondsElapsed);
			}
			projectiles.updateAll();
			traps.dispatch();
			towerList.updateTowers();
			// A win needs lives above zero: nextScene 1003 with 7 lives left ends as a win, while
			// lives reaching 0 ends as a loss even if 1003 is set in the same frame. endBattle
			// clears running, so this check cannot fire twice.
			if (nextScene == 1003 || app.lives == 0) {
				endBattle(app.lives > 0);
			}
		}
	}

	/** Stops the battle (no wave starts, spawns or fires any more) and opens its end screen over the
	 * HUD; the battle takes no more touches. A win saves the stars and the next level open, and
	 * ScoreScene adds the score; a loss shows ResultScene. */
	final void endBattle(final boolean pWon) {
		// All three flags are cleared before the end screen opens, so neither tick nor the wave
		// flow does any more work.
		running = false;
		playing = false;
		battle.idle = true;
		if (pWon) {
			app.gameStateHelper.completeLevel();
		}
		// An empty scene with L() applied becomes this scene's child, the same hold SceneSwitcher
		// uses; the end screen goes on the HUD instead.
		final b_2 hold = new b_2();
		hold.L();
		a(hold, false, false, true);
		battleScene.a(pWon ? new ScoreScene() : new ResultScene(), false, true, true);
	}

	/** Every touch that no touch area took goes to the scroll and pinch control, unless a tower
	 * being carried to a slot or a lightning being placed takes it. */
	@Override
	public final boolean a(final b_2 pScene, final a_2 pTouchEvent) {
		// A carried tower takes every touch first, even a tap meant for the lightning or a hint,
		// and the touch is reported as handled.
		if (selectedTower != null) {
			carryTower(pTouchEvent);
			return true;
		}
		// A lightning being placed follows the finger and strikes where the player taps.
		if (placingSkill) {
			// The sketch moves on every touch action. Only the tap strikes; it then clears
			// placingSkill, so the next touch goes further down this method, and spends
			// RangedTower.fireRate as mana.
			final com.alvonix.game.glory.tower.RangedTower lightning = skillPanel.sketch;
			lightning.moveTo(pTouchEvent.b(), pTouchEvent.c());
			if (pTouchEvent.f()) {
				placingSkill = false;
				lightning.scanTargets();
				app.gameStateHelper.spendMana(com.alvonix.game.glory.tower.RangedTower.fireRate);
			}
			return true;
		}
		// A tap goes on from a hint that holds the battle (stages 2 and 3).
		final com.alvonix.game.glory.hud.HintOverlay hint = battleScene.hintOverlay;
		// Clearing busy only frees the hint; the same touch still goes on to the scroll and pinch
		// control.
		if (pTouchEvent.f() && hint != null && hint.showTransition && hint.stage < 5) {
			hint.busy = false;
		}
		return input.handleTouch(pTouchEvent);
	}

	@Override
	public final void onActionMove(final org.anddev.andengine.d.d.e pTouchArea, final a_2 pTouchEvent) {
	}

	@Override
	public final void onActionDown(final a_2 pTouchEvent) {
	}

	/** Let go over a tower: a tower carried from a build button lands too. */
	@Override
	public final void onActionUp(final a_2 pTouchEvent) {
		// A release taken by a touch area reaches here instead of the scene handler, so calling
		// carryTower here lets that release end the carry too.
		if (selectedTower != null) {
			carryTower(pTouchEvent);
		}
	}

	/**
	 * The tower taken up from a build button follows the finger, above it, and snaps onto a free
	 * slot under it. Let go there, it is built on the slot, which it holds (zIndex 1) until sold,
	 * and pays its price; let go elsewhere, it is dropped unpaid.
	 */
	final void carryTower(final a_2 pTouchEvent) {
		final Tower2 tower = selectedTower;
		// circle is cleared on every event, so the tower only snaps to a slot it is over right
		// now; the first free slot (t() == 0) the cursor overlaps wins, and the search stops
		// there.
		tower.circle = null;
		towerList.followTarget(false, pTouchEvent);
		for (Object slot : laneSet.effects) {
			final org.anddev.andengine.d.f.d dish = (org.anddev.andengine.d.f.d) slot;
			if (dish.t() == 0 && towerList.cursor.a(dish)) {
				tower.circle = dish;
				towerList.followTarget(true, pTouchEvent);
				break;
			}
		}
		// On release, selectedTower is cleared first, so later touches take the normal path; with
		// no slot, the tower is detached with E() and nothing else happens.
		if (pTouchEvent.g()) {
			selectedTower = null;
			towerList.hideOverlays();
			laneSet.hideEffects();
			if (tower.circle == null) {
				tower.E();
				return;
			}
			// The slot is marked taken with c(1) before the tower is listed and handed to the
			// scene, and onLevelChanged(1) then starts it at level 1.
			tower.circle.c(1);
			towerList.addTower(tower);
			b((org.anddev.andengine.d.d.e) tower);
			tower.buildBar.b(true);
			tower.onLevelChanged(1);
		}
	}

	/** A scroll or pinch began: the tower menu closes. */
	public final void onTouched() {
		// Acts only when the menu shows a tower; with none open, the call does nothing.
		if (towerMenu.tower != null) {
			closeTowerMenu();
		}
	}

	/** The hints are over: the battle they held goes on. */
	public final void resetHints() {
		clearChildScene();
	}

	/** Hides the tower menu and the range circle. */
	public final void closeTowerMenu() {
		// tower is cleared before pulse() runs, so the panel already counts as closed when it
		// pulses.
		towerMenu.tower = null;
		towerMenu.pulse();
		Tower2.hideRange();
	}
}
