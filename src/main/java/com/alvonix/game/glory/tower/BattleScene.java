/*
 * Runs a battle's wave cycle. Each update tick counts spawnTimer up to spawnInterval and drives
 * the HUD countdown bar. When the count is reached, endWave sets the current WaveSpawner running.
 * When that spawner runs out of entries it calls buildWave, which loads the next wave's table,
 * spawner and preview icons and restarts the countdown. Once reachedWave equals totalWaves,
 * buildWave sets finishing instead, and update requests scene 1003 when the creep list is empty.
 * Nothing ticks until startBattle clears idle.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.hud.HudController;

import java.util.Map;

import org.anddev.andengine.d.a_2;

public final class BattleScene extends a_2 {
	public BattleScene() {
		game.battleScene.d(1).c(hud);
		game.battleScene.b((org.anddev.andengine.d.d.e) hud.waveIcon);
		monitor = new PathWatcher(this);
		game.d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(monitor);
		b(-100, -100);
		maxWaves = game.app.totalWaves;
		// waveNumber starts at 0 because buildWave increments before use, so the constructor loads
		// wave 1.
		waveNumber = 0;
		buildWave();
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (idle) {
			return;
		}
		if (finishing) {
			// The creep list is checked every finishDelay ticks. At each check the counter is
			// reset to 0 and then incremented to 1, whether or not creeps remain. With finishDelay
			// 100 the first check comes on the 101st finishing tick.
			if (finishDelay <= finishCounter) {
				boolean allCleared = (game.creeps.observers.size() == 0);
				if (allCleared) {
					idle = true;
					finishing = false;
					game.nextScene = 1003;
					game.sceneDirty = true;
				}
				finishCounter = 0;
			}
			finishCounter++;
			// The counter is 1 on the first finishing tick and again right after each check, so
			// the watcher and HUD are disabled at those points.
			if (finishCounter == 1) {
				monitor.enabled = false;
				hud.setEnabled(false);
			}
		}
		if (spawning) {
			// Once the countdown has run spawnInterval ticks, endWave starts the wave.
			// callWaveEarly reaches this branch on the next tick by setting spawnTimer to
			// spawnInterval.
			if (spawnTimer >= spawnInterval) {
				endWave();
				spawnTimer = 0;
			}
			else {
				spawnTimer++;
				// Progress bar
				int level = (int) Math.floor((float) spawnTimer / spawnInterval * 8.0F);
				hud.waveCountdown.e(level);
			}
		}
	}

	/**
	 * Starts the built wave and stops the countdown. The HUD is disabled and spawning cleared even
	 * when reachedWave has already hit totalWaves.
	 */
	private void endWave() {
		// The hint pointing at the wave icon moves on once the wave is started.
		if (game.battleScene.hintOverlay != null) {
			if (game.battleScene.hintOverlay.stage == 2) {
				game.battleScene.hintOverlay.busy = false;
			}
		}
		AlvonixTDApp app = GameManager.getInstance().app;
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().pauseUi);
		// reachedWave takes the current wave number, so once the last wave starts it equals
		// totalWaves and the next buildWave sets finishing. With totalWaves 3, starting wave 3 makes
		// reachedWave 3.
		if (app.reachedWave < app.totalWaves) {
			app.reachedWave = waveNumber;
			GameManager.getInstance().battleScene.refreshCounterSlots();
			PathWatcher monitor = this.monitor;
			// Each watched sprite gets a modifier built from 1, 1 and 0.2 with a DeathCallback;
			// buildWave later gives them 1, 0.2 and 1 with a SpawnEndCallback.
			for (int index = 0; index < monitor.targets.size(); index++) {
				org.anddev.andengine.d.f.a sprite = (org.anddev.andengine.d.f.a) monitor.targets.get(index);
				sprite.H();
				DeathCallback callback = new DeathCallback(monitor, sprite);
				org.anddev.andengine.d.a.m modifier = new org.anddev.andengine.d.a.m(1, 1, 0.2F, callback,
						org.anddev.andengine.h.a.a.c.a());
				sprite.a(modifier);
			}
			spawner.running = true;
			waves.visible = false;
		}
		hud.setEnabled(false);
		spawning = false;
	}

	public boolean idle = true;
	public boolean battleStarted = false;
	public boolean finishing = false;
	public boolean spawning = true;
	public int spawnInterval = 800;
	public int spawnTimer = 0;
	public int finishDelay = 100;
	public int finishCounter = 0;
	WaveSpawner spawner;
	public int waveNumber;
	public int maxWaves;
	WaveLayer waves;
	GameManager game = GameManager.getInstance();
	public HudController hud = new HudController(this);
	PointsLabel preview;
	PathWatcher monitor;

	/**
	 * Starts the first wave at once, without its countdown, because endWave clears spawning.
	 */
	public void startBattle() {
		idle = false;
		battleStarted = true;
		game.sceneDirty = true;
		this.endWave();
	}

	/**
	 * While reachedWave differs from totalWaves, this builds the next wave; otherwise it sets
	 * finishing. The table must be stored in TowerDatabase before the WaveSpawner is constructed,
	 * because that class reads TowerDatabase.waveTable in its field initialisers.
	 */
	public void buildWave() {
		AlvonixTDApp app = GameManager.getInstance().app;
		if (app.reachedWave != app.totalWaves) {
			waveNumber++;
			TowerDatabase.waveTable = GameState.buildWaveTable(app.chapter, waveNumber);
			spawner = new WaveSpawner();
			c(spawner);
			waves = new WaveLayer();
			{
				WaveLayer waves = this.waves;
				org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().enemyAtlas.get(1);
				org.anddev.andengine.e.b.a.a.a.a.i texture = null;
				for (int index = 0; index < waves.entries.size(); index++) {
					Map entry = (Map) waves.entries.get(index);
					int type = (Integer) entry.get("0");
					int amount = (Integer) entry.get("1");
					// Icon region for the enemy type; unknown types keep the previous icon
					pickIcon: {
						if (type == 1) {
							texture = atlas.a(31);
							break pickIcon;
						}
						if (type == 2) {
							texture = atlas.a(32);
							break pickIcon;
						}
						if (type == 3) {
							texture = atlas.a(33);
							break pickIcon;
						}
						if (type == 4) {
							texture = atlas.a(34);
							break pickIcon;
						}
						if (type == 5) {
							texture = atlas.a(35);
							break pickIcon;
						}
						if (type == 6) {
							texture = atlas.a(36);
							break pickIcon;
						}
						if (type == 7) {
							texture = atlas.a(37);
							break pickIcon;
						}
						if (type == 8) {
							texture = atlas.a(38);
							break pickIcon;
						}
						if (type == 9) {
							texture = atlas.a(39);
							break pickIcon;
						}
						if (type == 10) {
							texture = atlas.a(40);
							break pickIcon;
						}
						if (type == 11) {
							texture = atlas.a(26);
							break pickIcon;
						}
						if (type == 12) {
							texture = atlas.a(27);
							waves.bossWave = true;
							break pickIcon;
						}
						if (type == 13) {
							texture = atlas.a(28);
							break pickIcon;
						}
						if (type == 14) {
							texture = atlas.a(29);
							break pickIcon;
						}
						if (type == 15) {
							texture = atlas.a(30);
							break pickIcon;
						}
						if (type == 16) {
							texture = atlas.a(41);
							break pickIcon;
						}
						if (type == 17) {
							texture = atlas.a(42);
							break pickIcon;
						}
						if (type == 18) {
							texture = atlas.a(43);
							break pickIcon;
						}
						if (type == 19) {
							texture = atlas.a(44);
							break pickIcon;
						}
						if (type == 20) {
							texture = atlas.a(45);
							break pickIcon;
						}
						if (type == 21) {
							texture = atlas.a(23);
							break pickIcon;
						}
						if (type == 22) {
							texture = atlas.a(24);
							break pickIcon;
						}
						if (type == 23) {
							texture = atlas.a(25);
						}
					}
					ScoreScene scene = new ScoreScene(texture, amount);
					// Icons sit at x -150, 60 apart, so entry 2 is at y 220.
					scene.b(-150, 100 + (60 * index));
					waves.entities.add(scene);
					GameManager.getInstance().battleScene.d(2).c(scene);
				}
			}
			c(this.waves);
			PathWatcher monitor = this.monitor;
			for (int index = 0; index < monitor.targets.size(); index++) {
				org.anddev.andengine.d.f.a sprite = (org.anddev.andengine.d.f.a) monitor.targets.get(index);
				sprite.b(true);
				sprite.H();
				SpawnEndCallback callback = new SpawnEndCallback(monitor, sprite);
				org.anddev.andengine.d.a.m modifier = new org.anddev.andengine.d.a.m(1, 0.2F, 1, callback,
						org.anddev.andengine.h.a.a.c.a());
				sprite.a(modifier);
			}
			this.spawning = true;
		}
		else {
			finishing = true;
		}
	}

	/**
	 * Skips the rest of the countdown so the next update calls endWave, and adds a PointsLabel
	 * near the wave icon. Does nothing while idle.
	 */
	public void callWaveEarly() {
		if (!(idle)) {
			spawnTimer = spawnInterval;
			int tier = 0;
			// Tile indexes 0–1 give 6, 2–3 give 5, 4–5 give 4 and 6–7 give 2; any other index
			// leaves 0. For example, index 3 yields a label of 5.
			int tileIndex = hud.waveCountdown.O().q();
			if (tileIndex == 0) {
				tier = 6;
			}
			else {
				if (tileIndex == 1) {
					tier = 6;
				}
				else {
					if (tileIndex == 2) {
						tier = 5;
					}
					else {
						if (tileIndex == 3) {
							tier = 5;
						}
						else {
							if (tileIndex == 4) {
								tier = 4;
							}
							else {
								if (tileIndex == 5) {
									tier = 4;
								}
								else {
									if (tileIndex == 6) {
										tier = 2;
									}
									else {
										if (tileIndex == 7) {
											tier = 2;
										}
									}
								}
							}
						}
					}
				}
			}
			float x = -20 + hud.u();
			float y = -20 + (hud.v() + hud.waveIcon.h());
			org.anddev.andengine.opengl.b.a font = GameState.getInstance().font;
			int count = tier;
			preview = new PointsLabel(x, y, font, count);
			game.battleScene.d(1).c(preview);
		}
	}
}
