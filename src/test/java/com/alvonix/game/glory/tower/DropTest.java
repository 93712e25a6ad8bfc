/*
 * Checks that a drop left by a killed creep pays 10 gold and 10 to the game score when tapped, for
 * two drops in turn. Setting showUpgrade on the first creep before killing it makes it leave a
 * drop, which appears as a SkillButton among battle.d(3)'s entries.
 */
package com.alvonix.game.glory.tower;

import static org.junit.Assert.assertEquals;

import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;

import device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drops killed creeps leave on the battle's map. */
@RunWith(RobolectricTestRunner.class)
public class DropTest {

	@Test
	public void everyDropPickedUpPaysItsTenGold() {
		Phone phone = new Phone();
		GameManager battle = BattleTest.open(phone);
		AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		phone.run("tap 400 50");
		phone.run("wait 3");
		for (int drop = 0; drop < 2; drop++) {
			Creep creep = (Creep) battle.creeps.observers.get(0);
			creep.showUpgrade = true;
			creep.takeDamage(creep.health + 1);
			// the kill's own reward is paid meanwhile
			phone.run("wait 2");
			// Gold and score are read after the kill's own reward is paid, so only the pickup is
			// measured.
			int gold = app.gold;
			int coins = app.gameScore;
			SkillButton button = null;
			// The last SkillButton found is taken; with none there, button stays null and the tap
			// throws.
			for (int i = 0; i < battle.d(3).D(); i++) {
				if (battle.d(3).d(i) instanceof SkillButton) {
					button = (SkillButton) battle.d(3).d(i);
				}
			}
			phone.tap(button.u() + button.f_() / 2, button.v() + button.h() / 2);
			phone.run("wait 3");
			assertEquals(gold + 10, app.gold);
			assertEquals(coins + 10, app.gameScore);
		}
	}
}
