/*
 * Checks chapter 1's first battle on the device: waves match GameState.buildWaveTable, a creep
 * walks its lane waypoint by waypoint and costs one life at the end, and a kill pays its reward
 * once. The static open is also used by SkillsTest, DropTest and TowerTest; it sets the app's
 * flags before sending the UI handler message that opens the battle, and returns the current
 * scene. kinds and table reduce the creeps on the map and the table's entries to the same
 * kind-to-count map for comparison.
 */
package com.alvonix.game.glory.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelLoader;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.Waypoint;

import device.Phone;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The battle of chapter 1 on the device: its waves, its lane and a kill's reward. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

	Phone phone;
	AlvonixTDApp app;

	/**
	 * Starts the game on the phone, then opens chapter 1's first level the way the world map does,
	 * with the tutorial over and the arrow tower's tip and these seen, so nothing holds the battle.
	 */
	public static GameManager open(Phone phone, String... studied) {
		phone.start(AlvonixTD.class);
		phone.run("wait 5");
		AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		app.level = 1;
		app.chapter = 1;
		app.tutorialDone = true;
		app.markStudyFlagged("arrow");
		for (String tip : studied) {
			app.markStudied(tip);
		}
		app.screenState = 16;
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(21);
		phone.run("wait 5");
		return (GameManager) org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene();
	}

	/**
	 * Keeps the phone and app in fields so the tests can drive and read them after open.
	 */
	GameManager open() {
		phone = new Phone();
		GameManager battle = open(phone);
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		return battle;
	}

	/** The creep kinds on the map, kind to count. */
	static Map<Integer, Integer> kinds(GameManager battle) {
		Map<Integer, Integer> kinds = new TreeMap<>();
		for (Object creep : battle.creeps.observers) {
			// Counts creeps by their type, so two creeps of type 3 give {3=2}.
			kinds.merge(((Creep) creep).type, 1, Integer::sum);
		}
		return kinds;
	}

	/** The kinds the table gives for waves 1 to last of chapter 1, kind to count. */
	static Map<Integer, Integer> table(int last) {
		Map<Integer, Integer> kinds = new TreeMap<>();
		for (int wave = 1; wave <= last; wave++) {
			for (Object entry : GameState.buildWaveTable(1, wave)) {
				// Each table entry is a map whose key "0" gives the kind and "1" the count; counts
				// are summed over waves 1..last, since creeps of earlier waves are still on the
				// map when the next is called.
				kinds.merge((Integer) ((Map) entry).get("0"), (Integer) ((Map) entry).get("1"), Integer::sum);
			}
		}
		return kinds;
	}

	/** The wave icon on the HUD. */
	void tapWaveIcon() {
		phone.run("tap 400 50");
	}

	@Test
	public void wavesFollowTheTable() {
		GameManager battle = open();
		assertEquals(8, app.totalWaves);
		phone.run("wait 3");
		// Creeps appear only once the wave icon is tapped, not after waiting.
		assertTrue(battle.creeps.observers.isEmpty());
		tapWaveIcon();
		phone.run("wait 3");
		assertEquals(1, app.reachedWave);
		assertEquals(table(1), kinds(battle));
		// Once wave 1 is running, TowerDatabase.waveTable holds the table of wave 2, the next to
		// come.
		assertEquals(GameState.buildWaveTable(1, 2), TowerDatabase.waveTable);
		for (int wave = 2; wave <= 3; wave++) {
			// the next wave called early
			tapWaveIcon();
			phone.run("wait 3");
			assertEquals(wave, app.reachedWave);
			assertEquals(table(wave), kinds(battle));
		}
	}

	@Test
	public void aCreepWalksItsLaneToTheEndAndCostsOneLife() {
		GameManager battle = open();
		// no tower at all, the energy tower at the base included
		for (Object tower : battle.laneSet.entities) {
			((EnergyTower) tower).E();
		}
		battle.laneSet.entities.clear();
		tapWaveIcon();
		phone.run("wait 0.05");
		Creep creep = (Creep) battle.creeps.observers.get(0);
		List lane = creep.waypoints;
		// A creep takes one of the two lanes of path 0.
		assertTrue(lane.equals(Arrays.asList(Level1Tiles.waypoints[0][0]))
				|| lane.equals(Arrays.asList(Level1Tiles.waypoints[0][1])));
		int lives = app.lives;
		int reached = creep.waypointIndex;
		// Steps one frame at a time for at most a minute, stopping once waypoints becomes null at
		// the lane's end.
		for (int frame = 0; frame < 60 * 60 && creep.waypoints != null; frame++) {
			phone.waitSeconds(1 / 60f);
			if (creep.waypointIndex != reached) {
				// one waypoint at a time, each reached in turn
				assertEquals(reached + 1, creep.waypointIndex);
				reached = creep.waypointIndex;
				Waypoint at = (Waypoint) lane.get(reached);
				// Arrival means the creep's position plus its offset lies within reachRadius of
				// the waypoint.
				assertTrue(Math.hypot(creep.u() + creep.offsetX - at.x, creep.v() + creep.offsetY - at.y) < creep.reachRadius);
				if (creep.waypoints != null) {
					// Lives may drop only at the end; while waypoints remain, the count is
					// unchanged.
					assertEquals(lives, app.lives);
				}
			}
		}
		assertNull("the creep reached the end", creep.waypoints);
		// The last waypoint reached is the lane's last index, and the end costs exactly one life
		// and removes the creep.
		assertEquals(lane.size() - 1, reached);
		assertEquals(lives - 1, app.lives);
		assertFalse(battle.creeps.observers.contains(creep));
	}

	@Test
	public void aKilledCreepPaysItsGoldOnce() {
		GameManager battle = open();
		tapWaveIcon();
		phone.run("wait 0.05");
		Creep creep = (Creep) battle.creeps.observers.get(0);
		int gold = app.gold;
		int kills = app.kills;
		creep.takeDamage(creep.health + 1);
		// Damage on a creep already dying must not pay again; the two-second waits let the death
		// finish.
		creep.takeDamage(creep.health + 1);
		phone.run("wait 2");
		assertEquals(kills + 1, app.kills);
		assertEquals(gold + LevelLoader.load(creep.type).reward, app.gold);
		assertFalse(battle.creeps.observers.contains(creep));
		assertNull(creep.s());
		// Even after it has left the map, damage on the dead creep adds no kill and no gold.
		creep.takeDamage(100);
		phone.run("wait 2");
		assertEquals(kills + 1, app.kills);
		assertEquals(gold + LevelLoader.load(creep.type).reward, app.gold);
	}
}
