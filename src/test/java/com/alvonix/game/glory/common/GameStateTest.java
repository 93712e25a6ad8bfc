/*
 * Checks the game-wide state after it loads: once the six loaders run, every public instance field
 * of GameState is non-null and every ArrayList field is a texture pack listed in PACK_IDS holding
 * the region ids the scenes ask for. It also checks that repeated loads keep the objects already
 * built, that numbers split into digits least significant first, and that an upgraded level record
 * survives a restart. The @Before method starts a fresh TestGame before fetching
 * GameState.getInstance, so each test reads state bound to the game GameManager was just given.
 */
package com.alvonix.game.glory.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.AlvonixTDApp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

import org.anddev.andengine.e.b.a.a.a.a.h;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

	/** The region ids the scenes ask of each texture pack. */
	private static final Object[][] PACK_IDS = {
		{"textures", ids(0, 4, 7, 8, 9, 10, 11, 12, 13, 14, 41)},
		{"stageTextures", range(ids(9, 16, 44), 0, 7, 17, 43)},
		{"cutsceneTextures", ids(2, 3)},
		{"sceneTextures", range(ids(32, 41, 45, 46, 47, 53, 57, 58, 59, 60, 61, 62, 63, 64, 65), 33, 44, 48, 52, 54, 56)},
		{"shopTexturePack", range(ids(41), 17, 31)},
		{"menuTexturePack", range(ids(1), 11, 19)},
		{"cursorTexturePack", ids(0)},
		{"shopPack", range(ids(), 0, 2, 20, 31)},
		{"shopExtraPack", range(ids(), 1, 3, 28, 33)},
		{"towerAtlases", range(ids(8), 10, 15)},
		{"unitAtlas", range(ids(0), 3, 7)},
		{"panelAtlas", ids(2, 3)},
		{"levelAtlases", range(ids(31, 33), 0, 1, 4, 29)},
		{"dialogAtlas", ids(4, 5, 6)},
		{"ratePack", ids(1, 2, 3)},
		{"menuAtlases", ids(8, 9, 10)},
		{"shopAtlas", ids(12, 14)},
		{"offersPack", ids(15, 16)},
		{"splashTextures", ids(5, 6)},
		{"iconTextures", range(ids(), 0, 19)},
		{"towerAtlasA", ids(0, 1, 2, 3)},
		{"towerAtlasB", ids(0, 1, 2, 3)},
		{"towerAtlasC", ids(0, 1, 2, 3)},
		{"towerAtlasD", ids(0, 1, 2, 3)},
		{"towerAtlasE", ids(0, 1, 2, 3)},
		{"towerAtlasF", ids(0, 1, 2)},
		{"towerAssets1", ids(0)},
		{"towerAssets2", ids(0)},
		{"towerAssets3", ids(0)},
		{"towerAssets4", ids(0)},
		{"towerAssets5", ids(0)},
		{"towerAssets6", ids(1)},
		{"rangeAssets", ids(5)},
		{"enemyAtlas", range(ids(), 23, 45)},
		{"mapAtlases", ids(20)},
		{"helpAtlases", ids(2)},
		{"atlases", range(ids(11, 15, 66, 69, 70, 72, 73, 74), 16, 20, 22, 22, 48, 55, 58, 62)},
		{"hudAssets", ids(7, 21, 56, 57, 63, 64, 65, 67, 68)},
		{"textureAssets", ids(10, 12, 13, 14)},
		{"dialogAssets", ids(0, 1, 2, 7, 10)},
		{"tutorialAssets", ids(6, 7, 8, 9)},
		{"effectPack", ids(6, 9, 75, 76)},
		{"towerPack", ids(3)},
		{"interfaceSheet", ids(3, 71, 77)},
		{"effectSheet", ids(0, 1, 2, 3, 4)},
		{"markerSheet", ids(1, 2, 3, 7, 8, 9)},
		{"sceneryPack", range(ids(), 4, 11)},
		{"extraSceneryPack", ids(0, 1, 2, 3)},
		{"introPack", ids(0, 1, 2, 3)},
		{"arrowAssets", ids(4, 5, 6)},
		{"assets", ids(1, 2, 3)},
		{"poisonAssets", ids(1, 2, 3, 4, 5)},
		{"freezeTowerTextures", ids(1, 2, 3, 4, 5)},
		{"magicTowerTextures", ids(0, 2, 3, 4)},
		{"magicShieldTextures", ids(0, 1, 2)},
		{"energyTowerTextures", ids(4)},
		{"spinnerTextures", ids(4, 5, 6)},
		{"skillTextures", ids(0, 1, 2)},
		{"shockwaveTextures", ids(5)},
		{"effectTextures", ids(1, 2, 4, 5)},
	};

	private static int[] ids(final int... ids) {
		// The varargs array is returned as is, so ids() gives an empty array that range can
		// extend.
		return ids;
	}

	/** ids plus every id in each from..to pair. */
	private static int[] range(final int[] ids, final int... bounds) {
		// Starts from the given ids and appends every id of each inclusive from..to pair, copying
		// once per id; range(ids(9), 0, 2) gives {9, 0, 1, 2}, and a pair such as 22, 22 adds just
		// 22.
		int[] all = ids;
		// Bounds are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException at
		// bounds[i + 1]; a pair whose from exceeds its to adds nothing.
		for (int i = 0; i < bounds.length; i += 2) {
			for (int id = bounds[i]; id <= bounds[i + 1]; id++) {
				all = Arrays.copyOf(all, all.length + 1);
				all[all.length - 1] = id;
			}
		}
		return all;
	}

	private GameState state;

	@Before
	public void startGame() {
		// The game must be started before getInstance, so the state read belongs to this run's
		// GameManager.
		TestGame.start();
		state = GameState.getInstance();
	}

	@Test
	public void startupLoadsLeaveEveryResourceTheScenesUseLoaded() throws Exception {
		// the loaders StartupLoadTaskA-F run
		state.loadTextures();
		state.loadSounds();
		state.loadFonts();
		state.loadMaps();
		state.loadIcons();
		state.loadLevels();
		int packs = 0;
		// getFields yields public fields only, inherited ones included; static ones are skipped so
		// only per-instance state is checked.
		for (final Field field : GameState.class.getFields()) {
			if (!Modifier.isStatic(field.getModifiers())) {
				assertNotNull(field.getName(), field.get(state));
				// Only a field declared exactly as ArrayList counts as a pack, so a field typed
				// List or a subclass is neither counted nor checked against PACK_IDS.
				packs += field.getType() == ArrayList.class ? 1 : 0;
			}
		}
		assertEquals("every pack has its ids listed here", PACK_IDS.length, packs);
		for (final Object[] pack : PACK_IDS) {
			final ArrayList list = (ArrayList) GameState.class.getField((String) pack[0]).get(state);
			// Each pack list holds exactly two entries; the one at index 1 is cast to h and asked
			// for every listed id.
			assertEquals(pack[0] + " holds its texture and regions", 2, list.size());
			for (final int id : (int[]) pack[1]) {
				assertTrue(pack[0] + " has region " + id, ((h) list.get(1)).contains(id));
			}
		}
	}

	@Test
	public void loadingAgainKeepsWhatIsLoaded() {
		state.loadTextures();
		state.loadFonts();
		final ArrayList textures = state.textures;
		final org.anddev.andengine.opengl.b.a font = state.font;
		state.loadTextures();
		state.loadFonts();
		// Identity, not equality, is asserted: the second load calls must leave the existing
		// objects in place rather than build new ones.
		assertSame(textures, state.textures);
		assertSame(font, state.font);
	}

	@Test
	public void digitsComeLeastSignificantFirst() {
		// 352 splits to [2, 5, 3]; zero gives a single 0 rather than an empty list, and 10 keeps
		// its zero as [0, 1].
		assertEquals(Arrays.asList(2, 5, 3), GameState.splitDigits(352));
		assertEquals(Arrays.asList(0), GameState.splitDigits(0));
		assertEquals(Arrays.asList(0, 1), GameState.splitDigits(10));
		assertEquals(Arrays.asList(2, 5, 3), GameState.toDigitStack(352));
		// The stack lists the same order as splitDigits, so pop returns the last pushed digit, 3,
		// the most significant.
		assertEquals(Integer.valueOf(3), GameState.toDigitStack(352).pop());
	}

	@Test
	public void anUpgradedRecordIsReadBackAfterARestart() {
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		// A score of 5000 is set so tryUpgrade can pay and return true.
		app.gameScore = 5000;
		final LevelInfo before = GameState.getLevelInfo(0);
		assertTrue(app.gameStateHelper.tryUpgrade(0));
		// A second start makes getLevelInfo read the record again after the game is rebuilt.
		TestGame.start();
		final LevelInfo after = GameState.getLevelInfo(0);
		assertEquals(before.level + 1, after.level);
		// One upgrade raises level by one and both value and nextValue by step, while cost stays
		// the same.
		assertEquals(before.value + before.step, after.value);
		assertEquals(before.nextValue + before.step, after.nextValue);
		assertEquals(before.cost, after.cost);
		assertArrayEquals(new int[] {after.level, after.maxLevel}, GameState.getSkillProgress(0));
		// Record 1 must still be at record 0's pre-upgrade level, so the upgrade touched only
		// index 0.
		assertEquals(before.level, GameState.getLevelInfo(1).level);
	}
}
