/*
 * Exercises the skill screen and its shop through the Phone harness. It checks that upgrades are
 * paid from gameScore and saved, and that a cost the score cannot cover opens ShopScene without
 * charging. It also checks that packs are credited only after BillingService.payNext, and where
 * the offers, back and rate buttons lead. openSkillScreen starts the game and taps the main menu's
 * quitButton. waitFor polls once a second for up to twenty seconds, until AlvonixTD is the
 * activity and the current scene has the wanted type, and otherwise fails with the screen dump.
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.alvonix.game.glory.common.GameState;
import com.android.vending.billing.BillingService;

import device.Phone;

import org.anddev.andengine.d.e.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The skill screen and the shop: upgrades spend the saved score, a shortfall opens the shop, packs are bought there. */
@RunWith(RobolectricTestRunner.class)
public class SkillScreenTest {

	private Phone phone;

	@Test
	public void anUpgradeSpendsTheScoreAndSavesTheSkill() {
		final BattleScreen screen = openSkillScreen();
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		final int score = app.gameScore;
		final int cost = GameState.getLevelInfo(3).cost;
		// Selects skill cell 3; thirdButton then buys one level of it.
		tap((b) screen.gridCells.get(3));
		tap(screen.thirdButton);
		assertEquals(score - cost, app.gameScore);
		final String prefs = phone.prefs();
		assertTrue(prefs, prefs.contains("gamescore = " + (score - cost)));
		// The first purchase takes the skill from 0 to 1, which the screen shows as 1/5.
		assertTrue(prefs, prefs.contains("skilllevel3 = 1"));
		assertTrue(phone.screen().contains("Text \"1/5\""));
	}

	@Test
	public void anUpgradeTheScoreCannotPayForOpensTheShop() {
		final BattleScreen screen = openSkillScreen();
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		final int cost = GameState.getLevelInfo(18).cost;
		tap((b) screen.gridCells.get(18));
		int bought = 0;
		// Buys until the score falls below one cost, counting each purchase, so bought must end
		// equal to the skill's level.
		for (; app.gameScore >= cost; bought++) {
			tap(screen.thirdButton);
		}
		final int score = app.gameScore;
		// This purchase cannot be paid, so the shop opens and neither the score nor the level
		// changes.
		tap(screen.thirdButton);
		waitFor(ShopScene.class);
		assertEquals(score, app.gameScore);
		assertEquals(bought, GameState.getLevelInfo(18).level);
	}

	@Test
	public void aPackIsCreditedOnlyWhenTheStoreSaysPaid() {
		tap(openSkillScreen().firstButton);
		waitFor(ShopScene.class);
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		final int score = app.gameScore;
		final int asked = BillingService.asked;
		// pack 1 ($0.99): the second slot of the first row
		final float x = ShopScene.slotStartX + ShopScene.slotSpacingX + 90;
		final float y = ShopScene.slotStartY + 60;
		phone.tap(x, y);
		phone.run("wait 1");
		// Without payNext the store is asked, but nothing is credited.
		assertEquals(asked + 1, BillingService.asked);
		assertEquals(score, app.gameScore);
		// After payNext the same tap must credit exactly 1000, both in memory and in the saved
		// gamescore.
		BillingService.payNext();
		phone.tap(x, y);
		phone.run("wait 1");
		assertEquals(score + 1000, app.gameScore);
		assertTrue(phone.prefs().contains("gamescore = " + (score + 1000)));
	}

	@Test
	public void theOffersButtonAndTheShopsExchangeSlotOpenTheOfferWall() {
		final int shown = com.tapjoy.e.wallShown;
		final BattleScreen screen = openSkillScreen();
		// On this screen sellButton is what opens the offer wall.
		tap(screen.sellButton);
		assertEquals(shown + 1, com.tapjoy.e.wallShown);
		tap(screen.firstButton);
		waitFor(ShopScene.class);
		// slot 0, the first of the first row
		phone.tap(ShopScene.slotStartX + 90, ShopScene.slotStartY + 60);
		phone.run("wait 1");
		assertEquals(shown + 2, com.tapjoy.e.wallShown);
	}

	@Test
	public void backLeavesForTheMainMenu() {
		tap(openSkillScreen().sixthButton);
		waitFor(MenuScene.class);
	}

	@Test
	public void theRatePromptAtLevel4OpensTheGamesMarketPage() {
		phone = new Phone().start();
		tapRate();
		final String screen = phone.screen();
		// The rate button must start the game's store page, close the prompt and save hasvote.
		assertTrue(screen, screen.contains("started market://details?id=com.alvonix.game.glory"));
		assertTrue(screen, !screen.contains("scene RateScene"));
		assertTrue(phone.prefs().contains("hasvote = true"));
	}

	@Test
	public void theRatePromptClosesWhenNoStoreOpensThePage() {
		phone = new Phone();
		// checkActivities(true) makes Robolectric refuse to start an activity that nothing
		// resolves, like a device with no store; the prompt must still close.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		phone.start();
		tapRate();
		final String screen = phone.screen();
		assertTrue(screen, !screen.contains("started market:"));
		assertTrue(screen, !screen.contains("scene RateScene"));
	}

	/** Reaches the skill screen at level 4, where the rate prompt shows, and taps its rate button. */
	private void tapRate() {
		final MenuScene menu = waitFor(MenuScene.class);
		// Level 4 is set before the menu is left, so the skill screen shows the rate prompt when
		// it opens.
		GameManager.getInstance().getApp().level = 4;
		phone.run("wait 2");
		tap(menu.quitButton);
		waitFor(BattleScreen.class);
		phone.run("wait 1");
		assertTrue(phone.screen().contains("scene RateScene"));
		// its rate button: (200, 230), 200x60
		phone.tap(300, 260);
		phone.run("wait 1");
	}

	/** The main menu's third button opens the skill screen. */
	private BattleScreen openSkillScreen() {
		phone = new Phone().start();
		final MenuScene menu = waitFor(MenuScene.class);
		phone.run("wait 2");
		tap(menu.quitButton);
		return waitFor(BattleScreen.class);
	}

	private <T> T waitFor(final Class<T> type) {
		for (int i = 0; i < 20; i++) {
			phone.run("wait 1");
			if (phone.activity() instanceof AlvonixTD && type.isInstance(GameManager.getInstance().getCurrentScene())) {
				return type.cast(GameManager.getInstance().getCurrentScene());
			}
		}
		// fail throws, so the return below is never reached.
		fail("no " + type.getSimpleName() + ":\n" + phone.screen());
		return null;
	}

	private void tap(final b button) {
		final float[] at = button.e(0, 0);
		phone.tap(at[0] + button.f_() / 2, at[1] + button.h() / 2);
		phone.run("wait 1");
	}
}
