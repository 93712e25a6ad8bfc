/*
 * Checks, through taps and drags on chapter 1's first level, that arrow towers cost gold and are
 * refused when it falls short, fire only at creeps in range, upgrade to the next level's
 * TowerDatabase stats and sell for their sell value. Missiles, TargetedStrike and the energy tower
 * at the base are checked directly. The helpers find screen points from shapes with middle, build
 * by dragging from the arrow build button onto a slot, and builtTower waits for the build to
 * finish.
 */
package com.alvonix.game.glory.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.TowerStats;

import device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Building, firing, upgrading and selling an arrow tower in chapter 1's battle, on the device; missiles, strikes and the energy tower. */
@RunWith(RobolectricTestRunner.class)
public class TowerTest {

	Phone phone;
	AlvonixTDApp app;
	GameManager battle;

	/** Opens chapter 1's first level as BattleTest does. */
	void open() {
		phone = new Phone();
		battle = BattleTest.open(phone);
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
	}

	/** The screen point at the middle of a shape. */
	static float[] middle(org.anddev.andengine.d.e.b shape) {
		return shape.e(shape.f_() / 2, shape.h() / 2);
	}

	/** Drags an arrow tower from its build button and lets go so that it lands on map slot i. */
	void build(int slot) {
		float[] button = middle(battle.battleScene.arrowSpell);
		float[] dish = middle((org.anddev.andengine.d.e.b) battle.laneSet.effects.get(slot));
		// the tower is carried 80 above the finger
		phone.drag(button[0], button[1], dish[0], dish[1] + 80);
	}

	Tower2 builtTower(int slot) {
		build(slot);
		phone.run("wait 2");
		// The newest tower is last in towerList.towers.
		Tower2 tower = (Tower2) battle.towerList.towers.get(battle.towerList.towers.size() - 1);
		// Two seconds are enough for the build to finish, so building is false.
		assertFalse(tower.building);
		return tower;
	}

	void tap(org.anddev.andengine.d.e.b shape) {
		float[] at = middle(shape);
		phone.tap(at[0], at[1]);
	}

	@Test
	public void buildSpendsGoldAndIsRefusedWhenShort() {
		open();
		int gold = app.gold;
		// getStats takes the level first, as the upgrade test reads level 2 with getStats(2, 1).
		int price = TowerDatabase.getStats(1, 1).cost;
		org.anddev.andengine.d.f.d slot = (org.anddev.andengine.d.f.d) battle.laneSet.effects.get(6);
		build(6);
		assertEquals(gold - price, app.gold);
		assertEquals(1, battle.towerList.towers.size());
		Tower2 tower = (Tower2) battle.towerList.towers.get(0);
		assertTrue(tower instanceof ArrowTower3);
		// The tower keeps the very slot shape it landed on as its circle.
		assertTrue(slot == tower.circle && slot.t() != 0);
		// the gold falls short of another
		app.gold = price - 1;
		// Without refreshBottomSlots the build button would not see the reduced gold.
		battle.battleScene.refreshBottomSlots();
		build(8);
		assertEquals(price - 1, app.gold);
		assertEquals(1, battle.towerList.towers.size());
		assertNull(battle.selectedTower);
		// with no tower taken up, the cursor still follows the finger
		battle.towerList.followTarget(false, new org.anddev.andengine.f.a.a_2(2, 300, 300));
		// With no tower taken up, followTarget at 300, 300 still centres the cursor there: its x
		// is 300 less half its width.
		assertEquals(300 - battle.towerList.cursor.f_() / 2, battle.towerList.cursor.u(), 0);
	}

	/** Calls the first wave and returns its first creep. */
	Creep firstCreep() {
		phone.run("tap 400 50");
		phone.run("wait 0.05");
		return (Creep) battle.creeps.observers.get(0);
	}

	@Test
	public void aMissileHitsItsCreepOnceAndAStrikeMarksItsTargetFromTheMarkerSheet() {
		open();
		Creep creep = firstCreep();
		// from the creep's left edge towards its middle: the first step lands on it
		Missile missile = new Missile(1, creep, 5, creep.u(), creep.v() + creep.h() / 2, GameState.getInstance().digitRegion.r());
		missile.update();
		float health = creep.health;
		assertTrue(health < creep.maxHealth);
		missile.update();
		missile.update();
		// Later updates do no more damage, and the missile is no longer alive.
		assertEquals(health, creep.health, 0);
		assertFalse(missile.alive);
		TargetedStrike strike = new TargetedStrike(1);
		// The strike's target sprite uses the first region of markerSheet.
		assertSame(GameState.getInstance().markerSheet.get(0), strike.targetSprite.O().h());
	}

	@Test
	public void theEnergyTowersTurretTurnsThroughItsTilesWhileItHasATarget() {
		open();
		Creep creep = firstCreep();
		EnergyTower tower = (EnergyTower) battle.laneSet.entities.get(0);
		// A huge health keeps the creep alive for all 12 frames.
		creep.health = 1e6f;
		int last = -1;
		for (int frame = 0; frame < 12; frame++) {
			// The creep is moved onto the tower's centre each frame, so the tower always has a
			// target.
			creep.b(tower.centerX - creep.f_() / 2, tower.centerY - creep.h() / 2);
			phone.waitSeconds(1 / 60f);
			int tile = tower.turretSprite.O().q();
			// The turret tile must change on every frame, never the same twice in a row.
			assertNotEquals("tile " + tile + " twice in a row", last, tile);
			last = tile;
		}
	}

	@Test
	public void aTowerFiresAtACreepInRangeOnly() {
		open();
		ArrowTower3 tower = (ArrowTower3) builtTower(6);
		phone.run("tap 400 50");
		boolean inRange = false;
		// Runs up to 30 s of frames until the first shot; inRange stays true once any creep has
		// been in range, so the no-shot check holds only before that.
		for (int frame = 0; frame < 60 * 30 && tower.shotCount == 0; frame++) {
			phone.waitSeconds(1 / 60f);
			for (Object o : battle.creeps.observers) {
				Creep creep = (Creep) o;
				inRange |= Math.hypot(creep.u() + creep.f_() / 2 - tower.centerX,
						creep.v() + creep.h() / 2 - tower.centerY) <= tower.radius;
			}
			if (!inRange) {
				assertEquals("no shot while every creep is out of range", 0, tower.shotCount);
			}
		}
		assertTrue(inRange);
		Creep target = tower.target;
		float health = target.health;
		phone.run("wait 1");
		// A dying target counts too, as the arrow may have killed it within the second.
		assertTrue("the arrow hurt its creep", target.health < health || target.dying);
	}

	@Test
	public void upgradeAppliesTheNextLevelsStatsAndCost() {
		open();
		Tower2 tower = builtTower(6);
		tap(tower);
		phone.run("wait 0.5");
		assertEquals(tower, battle.towerMenu.tower);
		int gold = app.gold;
		TowerStats next = TowerDatabase.getStats(2, 1);
		// The menu shows the next level's cost before the upgrade.
		assertEquals(next.cost, tower.upgradeCost);
		tap(battle.towerMenu.button);
		assertEquals(2, tower.level);
		assertEquals(gold - next.cost, app.gold);
		assertEquals(next.damage, tower.damage);
		assertEquals(next.radius, tower.radius);
		assertEquals(next.sellValue, tower.sellValue);
		// After the upgrade the shown cost is level 3's, and the menu closes.
		assertEquals(TowerDatabase.getStats(3, 1).cost, tower.upgradeCost);
		assertNull(battle.towerMenu.tower);
	}

	@Test
	public void sellRefundsTheSellValueAndFreesTheSlot() {
		open();
		Tower2 tower = builtTower(6);
		tap(tower);
		phone.run("wait 0.5");
		int gold = app.gold;
		tap(battle.towerMenu.panel);
		phone.run("wait 0.5");
		// Tapping the menu panel sells: gold rises by the level 1 sell value and the slot, tower
		// list and tower's parent are cleared.
		assertEquals(gold + TowerDatabase.getStats(1, 1).sellValue, app.gold);
		assertEquals(0, ((org.anddev.andengine.d.f.d) battle.laneSet.effects.get(6)).t());
		assertTrue(battle.towerList.towers.isEmpty());
		assertNull(tower.s());
		// the slot takes a new tower
		build(6);
		assertEquals(1, battle.towerList.towers.size());
	}
}
