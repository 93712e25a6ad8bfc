/*
 * Drives the world map, GameScene2, reached from the main menu's start button. openChapter2Of
 * seeds progress directly in the app and in GameState, then opens chapter 2's panel, so each test
 * starts from a known levelCompleted and a known unlock-item count. The open levels are read back
 * as the LevelTiles registered as touch areas, and tile finds a tile in the transition layer by
 * its t() value.
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.common.GameState;

import device.Phone;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.e.b;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.RobolectricTestRunner;

/** The world map: chapters and levels open as far as the saved progress; a level goes on to the skill screen. */
@RunWith(RobolectricTestRunner.class)
public class WorldMapTest {

	private Phone phone;

	@Test
	public void chaptersAndLevelsOpenAsFarAsLevelCompleted() {
		// levelCompleted 6 opens chapters 1 and 2; chapter 2 holds levels 5 to 8, and only levels
		// up to 6 take touches.
		final GameScene2 map = openChapter2Of(6, 0);
		assertEquals(2, map.mapLayer.sprites.size());
		assertEquals(List.of(5, 6), openLevels(map));
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		// Level 7 is shown but locked, so the tap leaves the map in place and app.level at 1.
		tap(tile(map, 7));
		phone.run("wait 2");
		assertTrue(phone.screen().contains("scene GameScene2"));
		assertEquals(1, app.level);
	}

	@Test
	public void choosingALevelSetsTheChapterAndLevelTheBattleReads() {
		final GameScene2 map = openChapter2Of(6, 0);
		tap(tile(map, 6));
		phone.run("wait 2");
		assertTrue(GameManager.getInstance().getCurrentScene() instanceof BattleScreen);
		assertEquals(6, GameManager.getInstance().getApp().level);
		assertEquals(2, AlvonixTD.getChapter());
		// the skill screen's continue leads on to that battle
		tap(((BattleScreen) GameManager.getInstance().getCurrentScene()).secondButton);
		// Eight seconds for the battle to load.
		phone.run("wait 8");
		// The battle's GameManager in this package is a scene type of its own, different from the
		// utils GameManager.
		assertTrue(GameManager.getInstance().getCurrentScene() instanceof com.alvonix.game.glory.GameManager);
	}

	@Test
	public void theTutorialPromptShowsUntilItsFlagIsSaved() {
		GameScene2 map = toMap();
		assertNotNull(map.tutorial);
		// Dismissing the prompt saves tutorialend, so the second visit builds no prompt.
		tap(map.tutorial.rightButton);
		phone.run("wait 1");
		assertNull(map.tutorial);
		assertTrue(GameManager.getInstance().getApp().isStudyFlagged("tutorialend"));
		tap(map.sceneButton);
		phone.run("wait 2");
		assertTrue(GameManager.getInstance().getCurrentScene() instanceof MenuScene);
		map = toMap();
		assertNull(map.tutorial);
		assertFalse(phone.screen().contains("DialogOverlay"));
	}

	@Test
	public void theUnlockItemOpensTheNextLevelAndLeavesNothingBehind() {
		final GameScene2 map = openChapter2Of(5, 2);
		// Using an unlock item raises levelCompleted from 5 to 6 and sets skill 18's first
		// progress value to 1.
		tap(map.transition.effect.button);
		assertEquals(6, GameManager.getInstance().getApp().levelCompleted);
		assertEquals(1, GameState.getSkillProgress(18)[0]);
		assertEquals(List.of(5, 6), openLevels(map));
		tap(map.transition.playButton);
		phone.run("wait 2");
		// the close button and the two open chapters
		assertEquals(3, map.getTouchAreas().size());
		final String screen = phone.screen();
		assertFalse(screen, screen.contains("PlayButton2") || screen.contains("RetryButton2") || screen.contains("LevelTile"));
	}

	/** The map with saved progress, unlock items and the tutorial done, with chapter 2's panel open. */
	private GameScene2 openChapter2Of(final int levelCompleted, final int items) {
		phone = new Phone().start();
		phone.run("wait 8");
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		app.levelCompleted = levelCompleted;
		// Marking tutorialend keeps the prompt from covering the map.
		app.markStudyFlagged("tutorialend");
		GameState.saveItem(String.valueOf(items), String.valueOf(items), String.valueOf(items + 1), "18");
		final GameScene2 map = toMap();
		// Sprite 1 is chapter 2's entry on the map.
		tap((b) map.mapLayer.sprites.get(1));
		phone.run("wait 1");
		assertEquals(2, app.chapter);
		return map;
	}

	private GameScene2 toMap() {
		// Starts the game only when no earlier step in the test has done so.
		if (phone == null) {
			phone = new Phone().start();
			phone.run("wait 8");
		}
		tap(((MenuScene) GameManager.getInstance().getCurrentScene()).startButton);
		phone.run("wait 3");
		return GameScene2.getInstance();
	}

	/** The levels whose tiles take touches. */
	private static List<Integer> openLevels(final GameScene2 map) {
		final List<Integer> levels = new ArrayList<Integer>();
		for (final Object area : map.getTouchAreas()) {
			if (area instanceof LevelTile) {
				levels.add(((LevelTile) area).t());
			}
		}
		return levels;
	}

	private static LevelTile tile(final GameScene2 map, final int level) {
		for (int i = 0; i < map.transition.layer.D(); i++) {
			if (map.transition.layer.d(i) instanceof LevelTile && map.transition.layer.d(i).t() == level) {
				return (LevelTile) map.transition.layer.d(i);
			}
		}
		// Returns null when the level has no tile in the panel.
		return null;
	}

	private void tap(final b shape) {
		final float[] at = shape.e(0, 0);
		// No wait here; each caller waits as long as its own step needs.
		phone.tap(at[0] + shape.f_() / 2, at[1] + shape.h() / 2);
	}
}
