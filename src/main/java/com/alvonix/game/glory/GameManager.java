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
	public Tower2 selectedTower;
	public boolean playing;
	public boolean running;
	public boolean flipped;
	public boolean placingSkill;
	public boolean modalShown;
	public boolean overlayShown;
	public boolean sceneDirty;
	public int nextScene;

	public static GameManager getInstance() {
		return instance;
	}

	// GameScene's constructor runs this before the fields above would be initialised, so none of
	// them has an initialiser.
	@Override
	public final void createScene() {
		instance = this;
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		app.gameStateHelper.resetState();
		app.gameState = new GameState2();
		// 20 lives and 200 gold to start with; the chapter's waves are counted from its table.
		app.levelTypeCount = 20;
		app.lastScore = 20;
		app.unlockedLevels = 200;
		app.reachedWave = 0;
		app.gemCount = 0;
		while (!GameState.buildWaveTable(app.towerCountB, app.gemCount + 1).isEmpty()) {
			app.gemCount++;
		}
		creeps = new ObserverList();
		projectiles = new UpdateHandlerList();
		traps = new ListenerList();
		laneSet = new LevelScene();
		laneSet.load();
		towerList = new TowerSceneBuilder();
		towerList.initOverlays();
		battleScene = new com.alvonix.game.glory.hud.BattleScene();
		org.obvorio.anddev.utils.GameManager.getInstance().setCamera(battleScene);
		towerMenu = new TowerInfoPanel();
		scorePanel = new ScorePanel();
		battle = new com.alvonix.game.glory.tower.BattleScene();
		d(LAYER_3).c(battle);
		input = new TouchController((org.anddev.andengine.c.a.c) org.obvorio.anddev.utils.GameManager.getInstance()
				.getEngineState(), this);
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

	@Override
	public final void onHide() {
		battleScene.onHide();
	}

	@Override
	public final org.anddev.andengine.d.d.b.a_2 createMenuScene() {
		return null;
	}

	/** Each frame: the creeps walk, then the projectiles, routines and towers act. */
	final void tick(final float pSecondsElapsed) {
		if (running) {
			for (Object creep : creeps.observers) {
				((Creep) creep).update(pSecondsElapsed);
			}
			projectiles.updateAll();
			traps.dispatch();
			towerList.updateTowers();
		}
	}

	/** Every touch that no touch area took goes to the scroll and pinch control. */
	@Override
	public final boolean a(final b_2 pScene, final a_2 pTouchEvent) {
		return input.handleTouch(pTouchEvent);
	}

	@Override
	public final void onActionMove(final org.anddev.andengine.d.d.e pTouchArea, final a_2 pTouchEvent) {
	}

	@Override
	public final void onActionDown(final a_2 pTouchEvent) {
	}

	@Override
	public final void onActionUp(final a_2 pTouchEvent) {
	}

	/** A scroll or pinch began: the tower menu closes. */
	public final void onTouched() {
		if (towerMenu.tower != null) {
			closeTowerMenu();
		}
	}

	/** Hides the tower menu and the range circle. */
	public final void closeTowerMenu() {
		towerMenu.tower = null;
		towerMenu.pulse();
		Tower2.hideRange();
	}
}
