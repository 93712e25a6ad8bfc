/*
 * Tests the info screen opened from the main menu's options button. It checks that each tab shows
 * the tower and enemy tables as bar fills. assertFill states the rule every gauge shares: the
 * fill's f_() equals value / max * full. For that reason the first test proves every table entry
 * lies within its gauge's max. Tabs are switched by tapping items of info.tabs, and the switch is
 * checked through the first child of the content layer. The back tests check where the back button
 * leads, depending on exitPending.
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.common.LevelData;
import com.alvonix.game.glory.common.LevelLoader;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.TowerStats;

import device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.RobolectricTestRunner;

/** The info screen (towers, enemies and skills tabs), opened from the main menu's options button. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {

	private Phone phone;

	/** Starts the game's activity, waits for the main menu and presses its options button. */
	private MainMenuScene open() {
		// Five seconds lets loading finish; if the current scene were still an earlier one, the
		// cast to MenuScene would throw.
		phone = new Phone().start(AlvonixTD.class);
		phone.run("wait 5");
		tap(((MenuScene) GameManager.getInstance().getCurrentScene()).optionsButton);
		phone.run("wait 5");
		final MainMenuScene info = (MainMenuScene) GameManager.getInstance().getCurrentScene();
		assertTrue(phone.screen(), phone.screen().contains("scene MainMenuScene"));
		return info;
	}

	/**
	 * Taps at e(0, 0) offset by half of f_() and h(), then waits half a second so the tap is
	 * handled before any assertion.
	 */
	private void tap(final org.anddev.andengine.d.e.b shape) {
		final float[] at = shape.e(0, 0);
		phone.tap(at[0] + shape.f_() / 2, at[1] + shape.h() / 2);
		phone.run("wait 0.5");
	}

	private static void assertFill(final float value, final float max, final float full, final org.anddev.andengine.d.f.d fill) {
		// Example: damage 30 against a maxHealth of 60 on a full width of 200 must fill 100,
		// within 0.01.
		assertEquals(value / max * full, fill.f_(), 0.01f);
	}

	private static void assertTower(final int level, final int type, final StatusPanel panel) {
		final TowerStats stats = TowerDatabase.getStats(level, type);
		assertFill(stats.damage, StatusPanel.maxHealth, StatusPanel.healthBarWidth, panel.healthFill);
		// The time bar is inverted, so a shorter cooldown gives a longer fill: cooldown 1 with a
		// maxTime of 4 fills three quarters.
		assertFill(StatusPanel.maxTime - stats.cooldown, StatusPanel.maxTime, StatusPanel.timeBarWidth, panel.timeFill);
		assertFill(stats.radius, StatusPanel.maxScore, StatusPanel.scoreBarWidth, panel.scoreFill);
	}

	private static void assertEnemy(final int kind, final ProgressScene panel) {
		final LevelData data = LevelLoader.load(kind);
		// Kinds above 20 are measured against farLimit and the rest against nearLimit, matching
		// the kind check in everyEntryFitsItsGauge.
		assertFill(data.health, kind > 20 ? ProgressScene.farLimit : ProgressScene.nearLimit, ProgressScene.baseWidth, panel.gaugeFill);
		assertFill(data.baseSpeed, ProgressScene.heightLimit, ProgressScene.baseWidthAlt, panel.meterFill);
	}

	@Test
	public void everyEntryFitsItsGauge() {
		// Six tower types by five levels, every one of which must fit its gauge so that no fill
		// can run past its bar.
		for (int type = 1; type <= 6; type++) {
			for (int level = 1; level <= 5; level++) {
				final TowerStats stats = TowerDatabase.getStats(level, type);
				assertTrue(stats.cost > 0 && stats.sellValue > 0);
				assertTrue(stats.damage > 0 && stats.damage <= StatusPanel.maxHealth);
				assertTrue(stats.cooldown > 0 && stats.cooldown < StatusPanel.maxTime);
				assertTrue(stats.radius > 0 && stats.radius <= StatusPanel.maxScore);
			}
		}
		// Enemy kinds 1 to 23; kinds 21 to 23 must carry kind 2 and fit within farLimit.
		for (int kind = 1; kind <= 23; kind++) {
			final LevelData data = LevelLoader.load(kind);
			assertTrue(data.health > 0 && data.health <= (kind > 20 ? ProgressScene.farLimit : ProgressScene.nearLimit));
			assertTrue(data.baseSpeed > 0 && data.baseSpeed <= ProgressScene.heightLimit);
			assertEquals(kind > 20 ? 2 : 1, data.kind);
		}
	}

	@Test
	public void tabsAndTheirItemsShowTheTablesStats() {
		final MainMenuScene info = open();
		final org.anddev.andengine.d.c_2 content = info.d(MainMenuScene.LAYER_1);

		// towers: type 1, level 1 first; then type 3 and its level 4
		assertSame(info.towersTab, content.d(0));
		final ItemSelectionLayer towers = info.towersTab;
		assertTower(1, 1, towers.statusPanel);
		// Slot index 2 maps to tower type 3, as the assertTower call below shows.
		tap((TowerSlot) towers.slots.get(2));
		assertEquals(2, towers.selectedIndex);
		assertEquals(0, ((TowerSlot) towers.slots.get(2)).O().q());
		assertTower(1, 3, towers.statusPanel);
		// Item index 3 maps to level 4 of the type currently selected.
		tap((TowerItem) towers.items.get(3));
		assertEquals(3, towers.cursorIndex);
		assertTower(4, 3, towers.statusPanel);

		// enemies: kind 1 first; then the boss group and its last enemy, kind 23
		tap((LevelSelectItem) info.tabs.items.get(1));
		assertEquals(1, info.tabs.selectedIndex);
		assertEquals(1, ((LevelSelectItem) info.tabs.items.get(1)).O().q());
		assertSame(info.enemiesTab, content.d(0));
		// There is only one child, so the enemies tab replaced the towers tab rather than being
		// stacked on it.
		assertEquals(1, content.D());
		final BattleScene enemies = info.enemiesTab;
		assertEnemy(1, enemies.hud);
		// Icon 4 opens the group whose first enemy is kind 21, filling unitList with three
		// buttons.
		tap((IconButton) enemies.iconList.get(4));
		assertEquals(3, enemies.unitList.size());
		assertEnemy(21, enemies.hud);
		// Button 2 is kind 23, the third enemy in the group.
		tap((LevelButton) enemies.unitList.get(2));
		assertEquals(2, enemies.phase);
		assertEnemy(23, enemies.hud);
		// the button picked before stops on tile 6
		phone.run("wait 1");
		assertEquals(6, ((LevelButton) enemies.unitList.get(0)).O().q());
		assertFalse(((LevelButton) enemies.unitList.get(0)).L());

		// skills: slot 0 first, then slot 2
		tap((LevelSelectItem) info.tabs.items.get(2));
		assertSame(info.skillsTab, content.d(0));
		tap((SkillSlotButton) info.skillsTab.slots.get(2));
		assertEquals(2, info.skillsTab.selectedIndex);
		assertEquals(0, ((SkillSlotButton) info.skillsTab.slots.get(2)).O().q());

		// and back to the towers tab, rebuilt at type 1, level 1
		tap((LevelSelectItem) info.tabs.items.get(0));
		assertSame(info.towersTab, content.d(0));
		// The tab is rebuilt at type 1, level 1, even though type 3, level 4 was chosen before.
		assertTower(1, 1, info.towersTab.statusPanel);
	}

	/** The info screen's back button. */
	private static PlayButton back(final MainMenuScene info) {
		// Searches LAYER_3 for the first PlayButton and fails with an AssertionError if it finds
		// none.
		final org.anddev.andengine.d.c_2 layer = info.d(MainMenuScene.LAYER_3);
		for (int i = 0; i < layer.D(); i++) {
			if (layer.d(i) instanceof PlayButton) {
				return (PlayButton) layer.d(i);
			}
		}
		throw new AssertionError("no back button");
	}

	@Test
	public void backReturnsToTheMainMenu() {
		final MainMenuScene info = open();
		tap(back(info));
		phone.run("wait 5");
		assertTrue(phone.screen(), phone.screen().contains("scene MenuScene"));
	}

	@Test
	public void backReturnsToTheSkillScreenItCameFrom() {
		final MainMenuScene info = open();
		// as the skill screen's MenuButton does before it opens the info screen
		AlvonixTD.getInstance().exitPending = true;
		tap(back(info));
		phone.run("wait 5");
		assertTrue(phone.screen(), phone.screen().contains("scene BattleScreen"));
		// The flag is cleared on the way back, so a later back press takes the plain route to the
		// main menu.
		assertEquals(false, AlvonixTD.getInstance().exitPending);
	}
}
