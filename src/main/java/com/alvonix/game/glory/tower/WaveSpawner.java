/*
 * Spawns one wave's creeps, a tick at a time, from the wave table captured at construction. Each
 * table entry gives an enemy kind and a count. On an entry's first tick it picks a path set and an
 * upgrade flag. It then spawns one Creep per step, pausing spawnDelay ticks between them, and
 * after the last creep waits exitDelay ticks before the next entry. Nothing advances until
 * BattleScene.endWave sets running; after the last entry it calls the battle's buildWave and
 * re-enables the HUD.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelData;
import com.alvonix.game.glory.common.LevelLoader;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.Waypoint;
import com.alvonix.game.glory.runtime.ObserverList;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class WaveSpawner extends a_2 {
	public boolean running = false;
	/**
	 * Index of the current table entry; it equals waveCount once every entry has been spawned.
	 */
	public int waveIndex;
	public int enemyKind = 0;
	public int enemyCount;
	/**
	 * Creeps spawned so far for the current entry; 0 marks an entry start and triggers lane, path,
	 * kind and count selection.
	 */
	public int spawnedInWave;
	/**
	 * 0 makes the next creep show an upgrade; -1 means it doesn't.
	 */
	public int lane = -1;
	/**
	 * Waypoint arrays, one per lane. They are chosen from laneSet at each entry start and kept
	 * from the previous entry when the random index is neither 0 nor 1.
	 */
	public Waypoint[][] paths;
	/**
	 * The reference is taken at construction, so a later buildWave storing a new table in
	 * TowerDatabase leaves this spawner's table unchanged. Initialisers run in declaration order,
	 * so waveCount sees this list.
	 */
	List waveTable = TowerDatabase.waveTable;
	public int waveCount = waveTable.size();

	@Override
	protected final void a(final float pSecondsElapsed) {
		final float secondsElapsed = pSecondsElapsed;
		// When not running, or once the battle has ended, nothing advances, but super still runs at
		// the end.
		if (running && GameManager.getInstance().running) {
			if (waitingForSpawn) {
				// Waits spawnDelay ticks. With a delay of 14, ticks 1–14 after a spawn only count
				// up, and the 15th resets the counter and goes on to spawn.
				if (spawnDelay != spawnTicks) {
					spawnTicks++;
					super.a(secondsElapsed);
					return;
				}
				spawnTicks = 0;
				waitingForSpawn = false;
			}
			if (waitingForExit) {
				// Same counting pattern, with exitDelay (30) ticks between the last creep of one
				// entry and the first of the next.
				if (exitDelay != exitTicks) {
					exitTicks++;
					super.a(secondsElapsed);
					return;
				}
				exitTicks = 0;
				waitingForExit = false;
			}
			// All entries done. Stop, let the battle build the next wave or begin finishing,
			// re-enable the HUD and have this spawner detached.
			if (waveIndex == waveCount) {
				// running is cleared first, so later ticks stop at the outer check even before the
				// callback has acted.
				running = false;
				GameManager.getInstance().battle.buildWave();
				GameManager.getInstance().battle.hud.setEnabled(true);
				VictoryCallback callback = new VictoryCallback(this);
				((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(callback);
			}
			else {
				// First tick of an entry: choose the upgrade flag, the path set, and the entry's
				// count and kind.
				if (spawnedInWave == 0) {
					ScorePanel scorePanel = GameManager.getInstance().scorePanel;
					int roll = org.anddev.andengine.h.f.a(0, 1);
					// lane becomes 0 only when roll is 0; any other roll gives -1.
					lane = roll != 0 ? -1 : roll;
					// Index in 0 to layerCount-1. With layerCount 2 and Math.random 0.7,
					// floor(1.4) gives 1.
					int laneIndex = (int) Math.floor(Math.random() * GameManager.getInstance().laneSet.layerCount);
					if (laneIndex == 0) {
						paths = GameManager.getInstance().laneSet.tiles[0];
					}
					else {
						if (laneIndex == 1) {
							paths = GameManager.getInstance().laneSet.tiles[1];
						}
					}
					Map entry = (Map) waveTable.get(waveIndex);
					enemyCount = (Integer) entry.get("1");
					enemyKind = (Integer) entry.get("0");
				}
				// While fewer than enemyCount creeps exist for this entry, spawn one; once the
				// count is met, move on to the next entry.
				if (spawnedInWave != enemyCount) {
					// Kinds above 20 (21–23) wait bossDelay, 60 ticks, before the next creep; all
					// others wait creepDelay, 14.
					if (enemyKind > 20) {
						spawnDelay = bossDelay;
					}
					else {
						spawnDelay = creepDelay;
					}
					// Lane within the path set. With one layer it comes from f.a(0, 1), with two
					// it is 0, and any other count leaves it at 0.
					int laneIndex = 0;
					int laneCount = GameManager.getInstance().laneSet.layerCount;
					if (laneCount == 1) {
						laneIndex = org.anddev.andengine.h.f.a(0, 1);
					}
					else {
						if (laneCount == 2) {
							laneIndex = 0;
						}
					}
					// Each creep gets its own LinkedList holding the lane's waypoints. Adding to
					// or removing from it leaves the paths arrays unchanged, though the Waypoint
					// objects are shared.
					LinkedList path = new LinkedList();
					for (int index = 0; index < paths[laneIndex].length; index++) {
						path.add(paths[laneIndex][index]);
					}
					ObserverList towerList = GameManager.getInstance().creeps;
					Creep tower = null;
					int kind = enemyKind;
					int spawnY = lane;
					// Each atlas list holds the texture at index 0 and the region atlas at index
					// 1.
					org.anddev.andengine.e.b.a.a.a.a.h heavyAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAtlasA.get(1);
					c_2 heavyTexture = (c_2) GameState.getInstance().towerAtlasA.get(0);
					org.anddev.andengine.e.b.a.a.a.a.h scoutAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAtlasB.get(1);
					c_2 scoutTexture = (c_2) GameState.getInstance().towerAtlasB.get(0);
					org.anddev.andengine.e.b.a.a.a.a.h raiderAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAtlasC.get(1);
					c_2 raiderTexture = (c_2) GameState.getInstance().towerAtlasC.get(0);
					org.anddev.andengine.e.b.a.a.a.a.h engAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAtlasD.get(1);
					c_2 engTexture = (c_2) GameState.getInstance().towerAtlasD.get(0);
					org.anddev.andengine.e.b.a.a.a.a.h pyroAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAtlasE.get(1);
					c_2 pyroTexture = (c_2) GameState.getInstance().towerAtlasE.get(0);
					org.anddev.andengine.e.b.a.a.a.a.h reliAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAtlasF.get(1);
					c_2 reliTexture = (c_2) GameState.getInstance().towerAtlasF.get(0);
					// Unit for the enemy kind, built from its atlas region as a 5x4 tiled texture
					pickUnit: {
						if (kind == 1) {
							org.anddev.andengine.e.b.a.a.a.a.i cannonRegion = heavyAtlas.a(0);
							org.anddev.andengine.opengl.c.e.c cannonBase = new org.anddev.andengine.opengl.c.e.c(heavyTexture, cannonRegion.f(), cannonRegion.g(), cannonRegion.d(), cannonRegion.e(), 5, 4);
							tower = new CannonTower2(cannonBase.r());
							break pickUnit;
						}
						if (kind == 2) {
							org.anddev.andengine.e.b.a.a.a.a.i iceRegion = heavyAtlas.a(1);
							org.anddev.andengine.opengl.c.e.c iceBase = new org.anddev.andengine.opengl.c.e.c(heavyTexture, iceRegion.f(), iceRegion.g(), iceRegion.d(), iceRegion.e(), 5, 4);
							tower = new FrostTower(iceBase.r());
							break pickUnit;
						}
						if (kind == 3) {
							org.anddev.andengine.e.b.a.a.a.a.i poisRegion = heavyAtlas.a(2);
							org.anddev.andengine.opengl.c.e.c poisBase = new org.anddev.andengine.opengl.c.e.c(heavyTexture, poisRegion.f(), poisRegion.g(), poisRegion.d(), poisRegion.e(), 5, 4);
							tower = new PoisonTower(poisBase.r());
							break pickUnit;
						}
						if (kind == 4) {
							org.anddev.andengine.e.b.a.a.a.a.i ligRegion = heavyAtlas.a(3);
							org.anddev.andengine.opengl.c.e.c ligBase = new org.anddev.andengine.opengl.c.e.c(heavyTexture, ligRegion.f(), ligRegion.g(), ligRegion.d(), ligRegion.e(), 5, 4);
							tower = new LightningTower(ligBase.r());
							break pickUnit;
						}
						if (kind == 5) {
							org.anddev.andengine.e.b.a.a.a.a.i sniperPyroRegion = pyroAtlas.a(1);
							org.anddev.andengine.opengl.c.e.c sniperPyroBase = new org.anddev.andengine.opengl.c.e.c(pyroTexture, sniperPyroRegion.f(), sniperPyroRegion.g(), sniperPyroRegion.d(), sniperPyroRegion.e(), 5, 4);
							tower = new TowerSprite(sniperPyroBase.r());
							break pickUnit;
						}
						if (kind == 6) {
							org.anddev.andengine.e.b.a.a.a.a.i sniperScoutRegion = scoutAtlas.a(0);
							org.anddev.andengine.opengl.c.e.c sniperScoutBase = new org.anddev.andengine.opengl.c.e.c(scoutTexture, sniperScoutRegion.f(), sniperScoutRegion.g(), sniperScoutRegion.d(), sniperScoutRegion.e(), 5, 4);
							tower = new SniperTower(sniperScoutBase.r());
							break pickUnit;
						}
						if (kind == 7) {
							org.anddev.andengine.e.b.a.a.a.a.i slowRegion = scoutAtlas.a(1);
							org.anddev.andengine.opengl.c.e.c slowBase = new org.anddev.andengine.opengl.c.e.c(scoutTexture, slowRegion.f(), slowRegion.g(), slowRegion.d(), slowRegion.e(), 5, 4);
							tower = new SlowTower(slowBase.r());
							break pickUnit;
						}
						if (kind == 8) {
							org.anddev.andengine.e.b.a.a.a.a.i fastRegion = scoutAtlas.a(2);
							org.anddev.andengine.opengl.c.e.c fastBase = new org.anddev.andengine.opengl.c.e.c(scoutTexture, fastRegion.f(), fastRegion.g(), fastRegion.d(), fastRegion.e(), 5, 4);
							tower = new FastTower(fastBase.r());
							break pickUnit;
						}
						if (kind == 9) {
							org.anddev.andengine.e.b.a.a.a.a.i pulseRegion = scoutAtlas.a(3);
							org.anddev.andengine.opengl.c.e.c pulseBase = new org.anddev.andengine.opengl.c.e.c(scoutTexture, pulseRegion.f(), pulseRegion.g(), pulseRegion.d(), pulseRegion.e(), 5, 4);
							tower = new PulseTower(pulseBase.r());
							break pickUnit;
						}
						if (kind == 10) {
							org.anddev.andengine.e.b.a.a.a.a.i sniperPyroRegion = pyroAtlas.a(2);
							org.anddev.andengine.opengl.c.e.c sniperPyroBase = new org.anddev.andengine.opengl.c.e.c(pyroTexture, sniperPyroRegion.f(), sniperPyroRegion.g(), sniperPyroRegion.d(), sniperPyroRegion.e(), 5, 4);
							tower = new BurstTower(sniperPyroBase.r());
							break pickUnit;
						}
						if (kind == 11) {
							org.anddev.andengine.e.b.a.a.a.a.i arwRegion = engAtlas.a(0);
							org.anddev.andengine.opengl.c.e.c arwBase = new org.anddev.andengine.opengl.c.e.c(engTexture, arwRegion.f(), arwRegion.g(), arwRegion.d(), arwRegion.e(), 5, 4);
							tower = new ArrowTower(arwBase.r());
							break pickUnit;
						}
						if (kind == 12) {
							org.anddev.andengine.e.b.a.a.a.a.i boltRegion = engAtlas.a(1);
							org.anddev.andengine.opengl.c.e.c boltBase = new org.anddev.andengine.opengl.c.e.c(engTexture, boltRegion.f(), boltRegion.g(), boltRegion.d(), boltRegion.e(), 5, 4);
							tower = new PulseUnit(boltBase.r());
							break pickUnit;
						}
						if (kind == 13) {
							org.anddev.andengine.e.b.a.a.a.a.i fireRegion = engAtlas.a(2);
							org.anddev.andengine.opengl.c.e.c fireBase = new org.anddev.andengine.opengl.c.e.c(engTexture, fireRegion.f(), fireRegion.g(), fireRegion.d(), fireRegion.e(), 5, 4);
							tower = new SpawnerUnit(fireBase.r());
							break pickUnit;
						}
						if (kind == 14) {
							org.anddev.andengine.e.b.a.a.a.a.i aoeRegion = engAtlas.a(3);
							org.anddev.andengine.opengl.c.e.c aoeBase = new org.anddev.andengine.opengl.c.e.c(engTexture, aoeRegion.f(), aoeRegion.g(), aoeRegion.d(), aoeRegion.e(), 5, 4);
							tower = new BuffTower(aoeBase.r());
							break pickUnit;
						}
						if (kind == 15) {
							org.anddev.andengine.e.b.a.a.a.a.i forceRegion = pyroAtlas.a(0);
							org.anddev.andengine.opengl.c.e.c forceBase = new org.anddev.andengine.opengl.c.e.c(pyroTexture, forceRegion.f(), forceRegion.g(), forceRegion.d(), forceRegion.e(), 5, 4);
							tower = new ChainTower(forceBase.r());
							break pickUnit;
						}
						if (kind == 16) {
							org.anddev.andengine.e.b.a.a.a.a.i flameRegion = raiderAtlas.a(0);
							org.anddev.andengine.opengl.c.e.c flameBase = new org.anddev.andengine.opengl.c.e.c(raiderTexture, flameRegion.f(), flameRegion.g(), flameRegion.d(), flameRegion.e(), 5, 4);
							tower = new FlameTower(flameBase.r());
							break pickUnit;
						}
						if (kind == 17) {
							org.anddev.andengine.e.b.a.a.a.a.i iceRegion = raiderAtlas.a(1);
							org.anddev.andengine.opengl.c.e.c iceBase = new org.anddev.andengine.opengl.c.e.c(raiderTexture, iceRegion.f(), iceRegion.g(), iceRegion.d(), iceRegion.e(), 5, 4);
							tower = new IceTower(iceBase.r());
							break pickUnit;
						}
						if (kind == 18) {
							org.anddev.andengine.e.b.a.a.a.a.i gasRegion = raiderAtlas.a(2);
							org.anddev.andengine.opengl.c.e.c gasBase = new org.anddev.andengine.opengl.c.e.c(raiderTexture, gasRegion.f(), gasRegion.g(), gasRegion.d(), gasRegion.e(), 5, 4);
							tower = new GasTower(gasBase.r());
							break pickUnit;
						}
						if (kind == 19) {
							org.anddev.andengine.e.b.a.a.a.a.i windRegion = raiderAtlas.a(3);
							org.anddev.andengine.opengl.c.e.c windBase = new org.anddev.andengine.opengl.c.e.c(raiderTexture, windRegion.f(), windRegion.g(), windRegion.d(), windRegion.e(), 5, 4);
							tower = new WindTower(windBase.r());
							break pickUnit;
						}
						if (kind == 20) {
							org.anddev.andengine.e.b.a.a.a.a.i bellRegion = pyroAtlas.a(3);
							org.anddev.andengine.opengl.c.e.c bellBase = new org.anddev.andengine.opengl.c.e.c(pyroTexture, bellRegion.f(), bellRegion.g(), bellRegion.d(), bellRegion.e(), 5, 4);
							tower = new HolyTower(bellBase.r());
							break pickUnit;
						}
						if (kind == 21) {
							org.anddev.andengine.e.b.a.a.a.a.i scoutRegion = reliAtlas.a(0);
							org.anddev.andengine.opengl.c.e.c scoutBase = new org.anddev.andengine.opengl.c.e.c(reliTexture, scoutRegion.f(), scoutRegion.g(), scoutRegion.d(), scoutRegion.e(), 5, 4);
							tower = new ScoutUnit(scoutBase.r());
							break pickUnit;
						}
						if (kind == 22) {
							org.anddev.andengine.e.b.a.a.a.a.i raiderRegion = reliAtlas.a(1);
							org.anddev.andengine.opengl.c.e.c raiderBase = new org.anddev.andengine.opengl.c.e.c(reliTexture, raiderRegion.f(), raiderRegion.g(), raiderRegion.d(), raiderRegion.e(), 5, 4);
							tower = new RaiderUnit(raiderBase.r());
							break pickUnit;
						}
						if (kind == 23) {
							org.anddev.andengine.e.b.a.a.a.a.i heavyRegion = reliAtlas.a(2);
							org.anddev.andengine.opengl.c.e.c heavyBase = new org.anddev.andengine.opengl.c.e.c(reliTexture, heavyRegion.f(), heavyRegion.g(), heavyRegion.d(), heavyRegion.e(), 5, 4);
							tower = new HeavyUnit(heavyBase.r());
						}
					}
					tower.updateFrameDurations();
					// Offsets are 20 by default, 36 for kinds 21 and 22, and 40 for kind 23. The
					// sprite is placed so the waypoint lies offset pixels inside its origin on
					// both axes.
					tower.offsetX = 20;
					tower.offsetY = 20;
					if ((kind == 21) || (kind == 22)) {
						tower.offsetX = 36;
						tower.offsetY = 36;
					}
					if (kind == 23) {
						tower.offsetX = 40;
						tower.offsetY = 40;
					}
					GameState.getInstance();
					// Stats come from the LevelData for this kind; health starts at its maximum.
					LevelData data = LevelLoader.load(kind);
					tower.type = kind;
					tower.maxHealth = data.health;
					tower.health = data.health;
					// Every level data kind other than 1 is a boss.
					tower.boss = data.kind != 1;
					tower.baseSpeed = data.baseSpeed;
					tower.reward = data.reward;
					// spawnY holds the lane flag as read before the reset below, so only the
					// entry's first creep can get showUpgrade.
					if (spawnY == 0) {
						tower.showUpgrade = true;
					}
					// The creep joins the shared creep list before its speed is set. BattleScene
					// waits for this list to empty before leaving the battle.
					towerList.add(tower);
					tower.updateSpeed();
					// Assigned after updateSpeed, so this is the value that stays. E.g. baseSpeed
					// 2 with AlvonixTDApp.speedFactor 0.5 gives 1.
					tower.speed = tower.baseSpeed * AlvonixTDApp.speedFactor;
					tower.waypoints = path;
					Waypoint next = (Waypoint) path.get(0);
					// Placed at the first waypoint minus the offsets. For example, waypoint (100,
					// 200) with kind 23 gives position (60, 160).
					tower.b((float) next.x - tower.offsetX, (float) next.y - tower.offsetY);
					tower.updateAnimation();
					org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene().d(org.obvorio.anddev.utils.GameScene.LAYER_1).c(tower);
					// Starts the between-creep pause and clears the lane flag, so later creeps of
					// this entry never drop an upgrade.
					waitingForSpawn = true;
					lane = -1;
					spawnedInWave++;
				}
				else {
					// The entry is done: reset the count, advance the index and start the exit
					// pause. waitingForSpawn is cleared because the last spawn set it, so the next
					// entry's first creep comes straight after the exit pause.
					spawnedInWave = 0;
					waveIndex++;
					waitingForExit = true;
					exitTicks = 0;
					waitingForSpawn = false;
				}
			}
		}
		super.a(secondsElapsed);
	}

	/**
	 * Ticks counted so far in the current between-creep pause.
	 */
	public int spawnTicks = 0;
	public boolean waitingForSpawn = false;
	/**
	 * Overwritten for each creep from creepDelay or bossDelay before the pause uses it.
	 */
	public int spawnDelay = 14;
	public int creepDelay = 14;
	public int bossDelay = 60;
	public boolean waitingForExit = false;
	public int exitTicks = 0;
	/**
	 * Ticks between entries, counted in exitTicks while waitingForExit is set.
	 */
	public int exitDelay = 30;
}
