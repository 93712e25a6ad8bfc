/*
 * Checks the skill panel's mana rules on chapter 1's first level with a skill learnt through
 * BattleTest.open. Mana is set directly on the app and a short wait lets the skill buttons read it
 * before the panel is tapped. Lightning must be placed by a tap on the map and pays then; freeze
 * pays at once and stops the creeps for a fixed time.
 */
package com.alvonix.game.glory.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.tower.BattleTest;
import com.alvonix.game.glory.tower.Creep;

import device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The skills on the battle's skill panel, paid in mana: lightning where tapped, and freeze. */
@RunWith(RobolectricTestRunner.class)
public class SkillsTest {

	Phone phone;
	AlvonixTDApp app;

	/** Opens chapter 1's first level with this skill learnt, and starts its first wave. */
	GameManager open(String skill) {
		phone = new Phone();
		GameManager battle = BattleTest.open(phone, skill);
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		phone.run("tap 400 50");
		phone.run("wait 2");
		return battle;
	}

	/** Sets the mana and lets the skill buttons see it. */
	void mana(int mana) {
		app.mana = mana;
		// One short wait runs a frame, so the buttons re-read the new mana before the next tap.
		phone.run("wait 0.02");
	}

	@Test
	public void lightningIsRefusedWithoutManaAndSpendsItWhereTapped() {
		GameManager battle = open("lighting");
		Creep creep = (Creep) battle.creeps.observers.get(0);
		mana(20);
		// With only 20 mana the lightning button at 762, 312 is refused: no placing mode, no
		// sketch and no mana taken.
		phone.run("tap 762 312");
		assertFalse(battle.placingSkill);
		assertNull(battle.skillPanel.sketch);
		assertEquals(20, app.mana);
		mana(100);
		phone.run("tap 762 312");
		assertTrue(battle.placingSkill);
		// Entering placing mode costs nothing; mana is charged when the map is tapped, from 100 to
		// 70, so lightning costs 30.
		assertEquals(100, app.mana);
		float health = creep.health;
		// The tap lands on the middle of the first creep, so the strike hits it within the next
		// second.
		phone.tap(creep.u() + creep.f_() / 2, creep.v() + creep.h() / 2);
		assertFalse(battle.placingSkill);
		assertEquals(70, app.mana);
		phone.run("wait 1");
		assertTrue(creep.health < health);
	}

	@Test
	public void freezeHoldsTheCreepsForItsTimeAndThenLetsThemGo() {
		GameManager battle = open("frezz");
		Creep creep = (Creep) battle.creeps.observers.get(0);
		// it outlives the freeze's own damage
		creep.health = 1000;
		mana(100);
		phone.run("tap 762 247");
		// Freeze is paid on the button tap itself, from 100 to 20, so it costs 80.
		assertEquals(20, app.mana);
		assertTrue(creep.slowed);
		float x = creep.u();
		float y = creep.v();
		// 150 frames at 60 a second
		phone.run("wait 2.4");
		assertTrue(creep.slowed);
		assertEquals(x, creep.u(), 0);
		assertEquals(y, creep.v(), 0);
		phone.run("wait 0.2");
		assertFalse(creep.slowed);
		phone.run("wait 1");
		assertTrue(creep.u() != x || creep.v() != y);
	}
}
