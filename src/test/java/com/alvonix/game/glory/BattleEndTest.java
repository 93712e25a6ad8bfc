/*
 * Drives a battle through the Phone harness under Robolectric to check how a battle ends. Each
 * test opens chapter 1's first level through the tower BattleTest helper. It keeps the Phone and
 * the app in fields so the assertions can read live state: creep positions, wave counters, the
 * score and whatever battleScene.N() holds. Results are checked in the app's fields and in the
 * preferences that saved() reads back, so a win must reach storage while a loss must leave every
 * entry as it was.
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvonix.game.glory.tower.Creep;
import com.alvonix.game.glory.tower.EnergyTower;

import device.Phone;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pause menu and the end of a battle on the device: pausing holds it, a win saves, a loss does not. */
@RunWith(RobolectricTestRunner.class)
public class BattleEndTest {

	Phone phone;
	AlvonixTDApp app;

	/** Starts the game and opens chapter 1's first level the way the world map does. */
	GameManager open() {
		phone = new Phone();
		GameManager battle = com.alvonix.game.glory.tower.BattleTest.open(phone);
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		return battle;
	}

	/**
	 * Reads the same preferences file the game writes, from the Robolectric application, so the
	 * assertions see what was committed rather than only the in-memory fields.
	 */
	static SharedPreferences saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("zendroidtd.scr", Context.MODE_PRIVATE);
	}

	@Test
	public void pausingStopsTheCreepsAndResumingLetsThemGoOn() {
		GameManager battle = open();
		// Calls the first wave and gives it a second, so there is a creep to watch.
		phone.run("tap 400 50");
		phone.run("wait 1");
		// Index 0 needs a creep to exist after the one-second wait; an empty list throws here
		// instead of failing an assertion.
		Creep creep = (Creep) battle.creeps.observers.get(0);
		// the HUD's left lever
		final float[] lever = battle.battleScene.leftLever.e(battle.battleScene.leftLever.f_() / 2, battle.battleScene.leftLever.h() / 2);
		phone.run("tap " + lever[0] + " " + lever[1]);
		phone.run("wait 0.5");
		// The pause menu must be on screen before positions are sampled; the screen dump serves as
		// the failure message.
		assertTrue(phone.run("screen"), phone.run("screen").contains("hud MenuScene2"));
		float x = creep.u();
		float y = creep.v();
		int creeps = battle.creeps.observers.size();
		// Three seconds paused: an unchanged position and an unchanged creep count show that both
		// movement and spawning are held.
		phone.run("wait 3");
		// A delta of 0 demands exact equality, so even a sub-pixel step fails the test.
		assertEquals(x, creep.u(), 0);
		assertEquals(y, creep.v(), 0);
		assertEquals(creeps, battle.creeps.observers.size());
		// the resume item
		phone.run("tap 410 140");
		phone.run("wait 1");
		// After the resume item nothing is left in battleScene.N().
		assertNull(battle.battleScene.N());
		// Both coordinates are joined into one string, so a move on either axis passes.
		assertNotEquals(x + "," + y, creep.u() + "," + creep.v());
	}

	@Test
	public void winningSavesTheNextLevelAndAddsTheScoreOnce() {
		GameManager battle = open();
		// At most 60 rounds, stopping early once reachedWave meets totalWaves.
		for (int i = 0; i < 60 && app.reachedWave < app.totalWaves; i++) {
			// each wave called at once and its creeps struck down
			phone.run("tap 400 50");
			phone.run("wait 1");
			// The list is copied before the loop because a killed creep may leave observers while
			// it is being walked.
			for (Object creep : new ArrayList<Object>(battle.creeps.observers)) {
				((Creep) creep).takeDamage(((Creep) creep).health + 1);
			}
		}
		int score = app.gameScore;
		// Keeps striking stragglers for up to 600 short steps until the ScoreScene appears. The
		// score is sampled on every step, so it holds the value from just before the end bonus is
		// added.
		for (int i = 0; i < 600 && !(battle.battleScene.N() instanceof ScoreScene); i++) {
			for (Object creep : new ArrayList<Object>(battle.creeps.observers)) {
				((Creep) creep).takeDamage(((Creep) creep).health + 1);
			}
			score = app.gameScore;
			phone.run("wait 0.05");
		}
		ScoreScene end = (ScoreScene) battle.battleScene.N();
		// Example: 40 kill, 25 gold and 30 life points give 95, so gameScore must be exactly score
		// + 95, which shows the bonus was added once.
		int points = end.killPoints + end.goldPoints + end.lifePoints;
		assertTrue(points > 0);
		assertEquals(score + points, app.gameScore);
		// Level 1 is won, so level 2 becomes the furthest open level, both in the app and in
		// storage.
		assertEquals(2, app.levelCompleted);
		assertEquals(2, saved().getInt("levelcompled", 0));
		assertTrue(saved().getInt("leveltype1", 0) > 0);
		// the count-up, then a tap on the panel leaves for the skill screen
		phone.run("wait 10");
		// the score row grows by as many digits as its number
		end.totalPoints = 12345;
		// Setting totalPoints and calling refreshTotal directly checks the digit layout: 12345 has
		// five digits, so totalRow.D() must be 5.
		end.refreshTotal();
		assertEquals(5, end.totalRow.D());
		phone.run("tap 700 420");
		phone.run("wait 10");
		assertTrue(phone.run("screen"), phone.run("screen").contains("scene BattleScreen"));
		// Checked again after leaving the panel, so nothing on the way out may add the bonus a
		// second time.
		assertEquals(score + points, app.gameScore);
		assertEquals(score + points, saved().getInt("gamescore", 0));
		assertEquals(2, saved().getInt("levelcompled", 0));
		assertEquals(2, app.level);
	}

	@Test
	public void losingSavesNothing() {
		GameManager battle = open();
		Map<String, ?> prefs = new HashMap<>(saved().getAll());
		int score = app.gameScore;
		// no tower at all, so the first creep walks its lane to the end and takes the last life
		for (Object tower : battle.laneSet.entities) {
			((EnergyTower) tower).E();
		}
		battle.laneSet.entities.clear();
		// With one life left, the first creep to reach the end decides the loss.
		app.lives = 1;
		phone.run("tap 400 50");
		// Allows up to 120 seconds for the creep to walk the whole lane.
		for (int i = 0; i < 120 && !(battle.battleScene.N() instanceof ResultScene); i++) {
			phone.run("wait 1");
		}
		assertTrue(phone.run("screen"), battle.battleScene.N() instanceof ResultScene);
		assertFalse(battle.running);
		// nothing goes on behind the end screen: no wave starts, no creep is added
		int wave = app.reachedWave;
		int creeps = battle.creeps.observers.size();
		// Thirty seconds behind the result screen must change neither the wave counter nor the
		// creep count.
		phone.run("wait 30");
		assertEquals(wave, app.reachedWave);
		assertEquals(creeps, battle.creeps.observers.size());
		phone.run("tap 600 400");
		phone.run("wait 10");
		assertTrue(phone.run("screen"), phone.run("screen").contains("scene BattleScreen"));
		// Compared with the snapshot taken before the battle, so any key that was added or changed
		// fails the test.
		assertEquals(prefs, saved().getAll());
		assertEquals(score, app.gameScore);
		assertEquals(1, app.levelCompleted);
		assertEquals(1, app.level);
	}
}
