/*
 * Holds, in one lazily made instance, every loaded texture, font and sound as public fields,
 * grouped by the loader that fills them, plus static helpers for saved records, digit splitting
 * and battle waves. Each loader hands a field's current value to ResourceLoader and stores what
 * comes back, and loadLevels runs loadIcons as its first step. Records mix saved and fixed
 * numbers: level, value and nextValue come from SharedPreferences when present, while maxLevel,
 * step and cost always come from RECORDS. Every record call opens the preferences through
 * GameManager's context, which must exist first.
 */
package com.alvonix.game.glory.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Stack;

import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.ResourceLoader;

/**
 * Every texture, font, music track and sound the scenes use, and the saved skill records.
 *
 * Texture packs are two-entry lists from ResourceLoader.loadTextures: 0 the texture, 1 the region
 * library. A field's art is assets/gfx/NAME.xml (packs) or gfx/NAME.png; its sound is mfx/NAME.ogg.
 * Each loader loads only what is still null, so the startup tasks may repeat one.
 */
public final class GameState {

	/**
	 * Made on the first getInstance call and never cleared here, so loaded resources stay
	 * referenced for the life of the class.
	 */
	private static GameState instance;

	// menu, world map, skill, info and shop screens: loadTextures
	public ArrayList textures, stageTextures, cutsceneTextures, sceneTextures, shopTexturePack, menuTexturePack,
			cursorTexturePack, shopPack, shopExtraPack, towerAtlases, unitAtlas, panelAtlas, levelAtlases, dialogAtlas,
			ratePack, menuAtlases, shopAtlas, offersPack, splashTextures;
	/**
	 * Filled by screen(): each sits in a 1024x512 texture, the smallest power-of-two size that
	 * holds an 800x480 image.
	 */
	public org.anddev.andengine.opengl.c.e.b menuBackground, shopBackground, backgroundTexture, overlayTexture,
			mapTexture;
	/** Digits 0..9, then 10 "/", 11 the "max" mark and 12 the "%" suffix. */
	public org.anddev.andengine.opengl.c.e.c digitRegion;

	// skill icons (loadTextures: the skill screen opens from the menu with no load), creep and tower
	// sheets (info screen and battle): loadIcons
	public ArrayList iconTextures, towerAtlasA, towerAtlasB, towerAtlasC, towerAtlasD, towerAtlasE, towerAtlasF,
			towerAssets1, towerAssets2, towerAssets3, towerAssets4, towerAssets5, towerAssets6, rangeAssets, enemyAtlas;

	// the loading screen and the nine battle maps: loadMaps
	public ArrayList mapAtlases, helpAtlases;
	/**
	 * Also 1024x512 screen images from loadMaps; the level backgrounds are numbered 1 to 9, with
	 * no slot 0.
	 */
	public org.anddev.andengine.opengl.c.e.b backgroundRegion, levelBackground1, levelBackground2, levelBackground3,
			levelBackground4, levelBackground5, levelBackground6, levelBackground7, levelBackground8, levelBackground9;

	// the battle: loadLevels
	public ArrayList atlases, hudAssets, textureAssets, dialogAssets, tutorialAssets, effectPack, towerPack,
			interfaceSheet, effectSheet, markerSheet, sceneryPack, extraSceneryPack, introPack, arrowAssets, assets,
			poisonAssets, freezeTowerTextures, magicTowerTextures, magicShieldTextures, energyTowerTextures,
			spinnerTextures, skillTextures, shockwaveTextures, effectTextures;
	/**
	 * Filled by loadLevels' screen() calls; the hint screens are numbered from 0, unlike the level
	 * backgrounds.
	 */
	public org.anddev.andengine.opengl.c.e.b overlayRegion, hintScreen0, hintScreen1, hintScreen2, hintScreen3,
			hintScreen4;
	/**
	 * Five tiles in one row of a 512x128 texture, loaded apart from the pack-based battle art.
	 */
	public org.anddev.andengine.opengl.c.e.c skillEffectTexture;

	/**
	 * All six come from DejaVuSans.ttf and differ only in size, 14 to 32, and colour: titleFont
	 * and pointsFont are opaque yellow (0xFFFFFF00), the rest opaque white.
	 */
	public org.anddev.andengine.opengl.b.a font, bodyFont, titleFont, numberFont, pointsFont, versionFont;

	/**
	 * Loaded by loadSounds through ResourceLoader.loadMusic, while the effects below go through
	 * loadSound.
	 */
	public org.anddev.andengine.a.b.a backgroundMusic, sceneMusic, mainMusic, shopMusic, musicTrack;
	/**
	 * Death sounds exist only for kinds 1 to 6, 8, 9, 11, 13, 15, 16 and 21 to 23; any other kind
	 * number has no field here.
	 */
	public org.anddev.andengine.a.a.a arrowSound, backSound, buildSound, burstSound, buttonSound, clickSound,
			coinSound, confirmSound, continueSound, deniedSound, energyDepletedSound, energyShotSound, failSound,
			freezeShotSound, impactSound, magicTowerSound, missileSound, pauseUi, poisonSound, readySound,
			shockwaveSound, soundEffect, spawnSound, switchSound, tapSound, touchSound, upgradeSound, deathSoundType1,
			deathSoundType2, deathSoundType3, deathSoundType4, deathSoundType5, deathSoundType6, deathSoundType8,
			deathSoundType9, deathSoundType11, deathSoundType13, deathSoundType15, deathSoundType16, deathSoundType21,
			deathSoundType22, deathSoundType23;

	/**
	 * First values of the 20 records: level, maxLevel, value, nextValue, step, cost. Level 0 shows
	 * a cell as not bought yet; 8, 10 and 12 are percentages.
	 */
	private static final int[][] RECORDS = {
		{0, 5, 0, 10, 10, 100}, // 0..4: tower skills
		{0, 5, 0, 10, 10, 100},
		{0, 5, 0, 10, 10, 150},
		{0, 5, 0, 10, 10, 150},
		{0, 5, 0, 10, 10, 200},
		{0, 5, 0, 5, 5, 200}, // 5: energy tower damage
		{0, 5, 0, 10, 10, 200},
		{0, 5, 0, 50, 50, 200}, // 7: energy tower energy
		{0, 5, 0, 10, 10, 300}, // 8: energy tower charge
		{0, 5, 0, 10, 10, 200},
		{0, 5, 0, 5, 5, 300},
		{0, 5, 0, 10, 10, 200},
		{0, 5, 0, 5, 5, 300},
		{0, 5, 0, 10, 10, 200},
		{0, 5, 200, 250, 50, 300}, // 14: the mana cap in battle
		{0, 10, 0, 10, 10, 100}, // 15: coin exchanges (100 mana each in battle)
		{0, 5, 0, 10, 10, 200},
		{0, 5, 0, 10, 10, 200},
		{0, 10, 0, 1, 1, 500}, // 18: unlock-next-level items
		{0, 1, 0, 1, 1, 1000}, // 19: ads removal, bought once
	};

	/**
	 * Lazy creation with no locking: whichever caller first finds the field null builds the
	 * instance.
	 */
	public static GameState getInstance() {
		if (instance == null) {
			instance = new GameState();
		}
		return instance;
	}

	public final void loadTextures() {
		textures = pack(textures, "textures");
		stageTextures = pack(stageTextures, "stageTextures");
		cutsceneTextures = pack(cutsceneTextures, "cutsceneTextures");
		sceneTextures = pack(sceneTextures, "sceneTextures");
		shopTexturePack = pack(shopTexturePack, "shopTexturePack");
		menuTexturePack = pack(menuTexturePack, "menuTexturePack");
		cursorTexturePack = pack(cursorTexturePack, "cursorTexturePack");
		shopPack = pack(shopPack, "shopPack");
		shopExtraPack = pack(shopExtraPack, "shopExtraPack");
		towerAtlases = pack(towerAtlases, "towerAtlases");
		unitAtlas = pack(unitAtlas, "unitAtlas");
		panelAtlas = pack(panelAtlas, "panelAtlas");
		levelAtlases = pack(levelAtlases, "levelAtlases");
		dialogAtlas = pack(dialogAtlas, "dialogAtlas");
		ratePack = pack(ratePack, "ratePack");
		menuAtlases = pack(menuAtlases, "menuAtlases");
		shopAtlas = pack(shopAtlas, "shopAtlas");
		offersPack = pack(offersPack, "offersPack");
		splashTextures = pack(splashTextures, "splashTextures");
		menuBackground = screen(menuBackground, "menuBackground");
		shopBackground = screen(shopBackground, "shopBackground");
		backgroundTexture = screen(backgroundTexture, "backgroundTexture");
		overlayTexture = screen(overlayTexture, "overlayTexture");
		mapTexture = screen(mapTexture, "mapTexture");
		// Thirteen tiles in one row of a 256x32 texture, one per entry of the digit strip
		// described on the field.
		digitRegion = ResourceLoader.loadTiledTexture(digitRegion, 256, 32, "gfx/digitRegion.png", 13, 1);
		iconTextures = pack(iconTextures, "iconTextures");
	}

	/**
	 * Runs on its own and again as loadLevels' first step; the second run meets fields that
	 * already hold values.
	 */
	public final void loadIcons() {
		towerAtlasA = pack(towerAtlasA, "towerAtlasA");
		towerAtlasB = pack(towerAtlasB, "towerAtlasB");
		towerAtlasC = pack(towerAtlasC, "towerAtlasC");
		towerAtlasD = pack(towerAtlasD, "towerAtlasD");
		towerAtlasE = pack(towerAtlasE, "towerAtlasE");
		towerAtlasF = pack(towerAtlasF, "towerAtlasF");
		towerAssets1 = pack(towerAssets1, "towerAssets1");
		towerAssets2 = pack(towerAssets2, "towerAssets2");
		towerAssets3 = pack(towerAssets3, "towerAssets3");
		towerAssets4 = pack(towerAssets4, "towerAssets4");
		towerAssets5 = pack(towerAssets5, "towerAssets5");
		towerAssets6 = pack(towerAssets6, "towerAssets6");
		rangeAssets = pack(rangeAssets, "rangeAssets");
		enemyAtlas = pack(enemyAtlas, "enemyAtlas");
	}

	/**
	 * loadLevels does not call this one, so the map art is loaded only when this runs separately.
	 */
	public final void loadMaps() {
		mapAtlases = pack(mapAtlases, "mapAtlases");
		helpAtlases = pack(helpAtlases, "helpAtlases");
		backgroundRegion = screen(backgroundRegion, "backgroundRegion");
		levelBackground1 = screen(levelBackground1, "levelBackground1");
		levelBackground2 = screen(levelBackground2, "levelBackground2");
		levelBackground3 = screen(levelBackground3, "levelBackground3");
		levelBackground4 = screen(levelBackground4, "levelBackground4");
		levelBackground5 = screen(levelBackground5, "levelBackground5");
		levelBackground6 = screen(levelBackground6, "levelBackground6");
		levelBackground7 = screen(levelBackground7, "levelBackground7");
		levelBackground8 = screen(levelBackground8, "levelBackground8");
		levelBackground9 = screen(levelBackground9, "levelBackground9");
	}

	public final void loadLevels() {
		// the battle's creep and tower sheets too
		loadIcons();
		atlases = pack(atlases, "atlases");
		hudAssets = pack(hudAssets, "hudAssets");
		textureAssets = pack(textureAssets, "textureAssets");
		dialogAssets = pack(dialogAssets, "dialogAssets");
		tutorialAssets = pack(tutorialAssets, "tutorialAssets");
		effectPack = pack(effectPack, "effectPack");
		towerPack = pack(towerPack, "towerPack");
		interfaceSheet = pack(interfaceSheet, "interfaceSheet");
		effectSheet = pack(effectSheet, "effectSheet");
		markerSheet = pack(markerSheet, "markerSheet");
		sceneryPack = pack(sceneryPack, "sceneryPack");
		extraSceneryPack = pack(extraSceneryPack, "extraSceneryPack");
		introPack = pack(introPack, "introPack");
		arrowAssets = pack(arrowAssets, "arrowAssets");
		assets = pack(assets, "assets");
		poisonAssets = pack(poisonAssets, "poisonAssets");
		freezeTowerTextures = pack(freezeTowerTextures, "freezeTowerTextures");
		magicTowerTextures = pack(magicTowerTextures, "magicTowerTextures");
		magicShieldTextures = pack(magicShieldTextures, "magicShieldTextures");
		energyTowerTextures = pack(energyTowerTextures, "energyTowerTextures");
		spinnerTextures = pack(spinnerTextures, "spinnerTextures");
		skillTextures = pack(skillTextures, "skillTextures");
		shockwaveTextures = pack(shockwaveTextures, "shockwaveTextures");
		effectTextures = pack(effectTextures, "effectTextures");
		overlayRegion = screen(overlayRegion, "overlayRegion");
		hintScreen0 = screen(hintScreen0, "hintScreen0");
		hintScreen1 = screen(hintScreen1, "hintScreen1");
		hintScreen2 = screen(hintScreen2, "hintScreen2");
		hintScreen3 = screen(hintScreen3, "hintScreen3");
		hintScreen4 = screen(hintScreen4, "hintScreen4");
		skillEffectTexture = ResourceLoader.loadTiledTexture(skillEffectTexture, 512, 128, "gfx/skillEffectTexture.png",
				5, 1);
	}

	/**
	 * Each font is a separate load of the same TTF; changing a size or colour here changes every
	 * text drawn with that field.
	 */
	public final void loadFonts() {
		font = ResourceLoader.loadFont(font, "DejaVuSans.ttf", 24, 0xFFFFFFFF);
		bodyFont = ResourceLoader.loadFont(bodyFont, "DejaVuSans.ttf", 28, 0xFFFFFFFF);
		titleFont = ResourceLoader.loadFont(titleFont, "DejaVuSans.ttf", 32, 0xFFFFFF00);
		numberFont = ResourceLoader.loadFont(numberFont, "DejaVuSans.ttf", 20, 0xFFFFFFFF);
		pointsFont = ResourceLoader.loadFont(pointsFont, "DejaVuSans.ttf", 16, 0xFFFFFF00);
		versionFont = ResourceLoader.loadFont(versionFont, "DejaVuSans.ttf", 14, 0xFFFFFFFF);
	}

	/**
	 * Every track and effect, menu and battle alike, is loaded in this one call.
	 */
	public final void loadSounds() {
		backgroundMusic = ResourceLoader.loadMusic(backgroundMusic, "backgroundMusic.ogg");
		sceneMusic = ResourceLoader.loadMusic(sceneMusic, "sceneMusic.ogg");
		mainMusic = ResourceLoader.loadMusic(mainMusic, "mainMusic.ogg");
		shopMusic = ResourceLoader.loadMusic(shopMusic, "shopMusic.ogg");
		musicTrack = ResourceLoader.loadMusic(musicTrack, "musicTrack.ogg");
		arrowSound = ResourceLoader.loadSound(arrowSound, "arrowSound.ogg");
		backSound = ResourceLoader.loadSound(backSound, "backSound.ogg");
		buildSound = ResourceLoader.loadSound(buildSound, "buildSound.ogg");
		burstSound = ResourceLoader.loadSound(burstSound, "burstSound.ogg");
		buttonSound = ResourceLoader.loadSound(buttonSound, "buttonSound.ogg");
		clickSound = ResourceLoader.loadSound(clickSound, "clickSound.ogg");
		coinSound = ResourceLoader.loadSound(coinSound, "coinSound.ogg");
		confirmSound = ResourceLoader.loadSound(confirmSound, "confirmSound.ogg");
		continueSound = ResourceLoader.loadSound(continueSound, "continueSound.ogg");
		deniedSound = ResourceLoader.loadSound(deniedSound, "deniedSound.ogg");
		energyDepletedSound = ResourceLoader.loadSound(energyDepletedSound, "energyDepletedSound.ogg");
		energyShotSound = ResourceLoader.loadSound(energyShotSound, "energyShotSound.ogg");
		failSound = ResourceLoader.loadSound(failSound, "failSound.ogg");
		freezeShotSound = ResourceLoader.loadSound(freezeShotSound, "freezeShotSound.ogg");
		impactSound = ResourceLoader.loadSound(impactSound, "impactSound.ogg");
		magicTowerSound = ResourceLoader.loadSound(magicTowerSound, "magicTowerSound.ogg");
		missileSound = ResourceLoader.loadSound(missileSound, "missileSound.ogg");
		pauseUi = ResourceLoader.loadSound(pauseUi, "pauseUi.ogg");
		poisonSound = ResourceLoader.loadSound(poisonSound, "poisonSound.ogg");
		readySound = ResourceLoader.loadSound(readySound, "readySound.ogg");
		shockwaveSound = ResourceLoader.loadSound(shockwaveSound, "shockwaveSound.ogg");
		soundEffect = ResourceLoader.loadSound(soundEffect, "soundEffect.ogg");
		spawnSound = ResourceLoader.loadSound(spawnSound, "spawnSound.ogg");
		switchSound = ResourceLoader.loadSound(switchSound, "switchSound.ogg");
		tapSound = ResourceLoader.loadSound(tapSound, "tapSound.ogg");
		touchSound = ResourceLoader.loadSound(touchSound, "touchSound.ogg");
		upgradeSound = ResourceLoader.loadSound(upgradeSound, "upgradeSound.ogg");
		deathSoundType1 = ResourceLoader.loadSound(deathSoundType1, "deathSoundType1.ogg");
		deathSoundType2 = ResourceLoader.loadSound(deathSoundType2, "deathSoundType2.ogg");
		deathSoundType3 = ResourceLoader.loadSound(deathSoundType3, "deathSoundType3.ogg");
		deathSoundType4 = ResourceLoader.loadSound(deathSoundType4, "deathSoundType4.ogg");
		deathSoundType5 = ResourceLoader.loadSound(deathSoundType5, "deathSoundType5.ogg");
		deathSoundType6 = ResourceLoader.loadSound(deathSoundType6, "deathSoundType6.ogg");
		deathSoundType8 = ResourceLoader.loadSound(deathSoundType8, "deathSoundType8.ogg");
		deathSoundType9 = ResourceLoader.loadSound(deathSoundType9, "deathSoundType9.ogg");
		deathSoundType11 = ResourceLoader.loadSound(deathSoundType11, "deathSoundType11.ogg");
		deathSoundType13 = ResourceLoader.loadSound(deathSoundType13, "deathSoundType13.ogg");
		deathSoundType15 = ResourceLoader.loadSound(deathSoundType15, "deathSoundType15.ogg");
		deathSoundType16 = ResourceLoader.loadSound(deathSoundType16, "deathSoundType16.ogg");
		deathSoundType21 = ResourceLoader.loadSound(deathSoundType21, "deathSoundType21.ogg");
		deathSoundType22 = ResourceLoader.loadSound(deathSoundType22, "deathSoundType22.ogg");
		deathSoundType23 = ResourceLoader.loadSound(deathSoundType23, "deathSoundType23.ogg");
	}

	/**
	 * Every texture pack goes through here, so the folder and the .xml suffix are fixed in one
	 * place, and the same true flag is passed for each pack.
	 */
	private static ArrayList pack(final ArrayList pack, final String name) {
		return ResourceLoader.loadTextures(pack, "gfx/", name + ".xml", true);
	}

	/** An 800x480 screen image. */
	private static org.anddev.andengine.opengl.c.e.b screen(final org.anddev.andengine.opengl.c.e.b region,
			final String name) {
		// The name picks gfx/NAME.png; the 1024x512 size is the same for every screen region.
		return ResourceLoader.loadTexture(region, 1024, 512, "gfx/" + name + ".png", true);
	}

	/** The digits of a non-negative number, least significant first: 352 gives [2, 5, 3], 0 gives [0]. */
	public static ArrayList<Integer> splitDigits(int number) {
		final ArrayList<Integer> digits = new ArrayList<Integer>();
		do {
			// number % 10 takes the lowest digit and number /= 10 drops it: 352 adds 2, then 35
			// adds 5, then 3 adds 3, and the loop stops at 0.
			digits.add(number % 10);
			number /= 10;
		} while (number > 0);
		return digits;
	}

	/** The same digits pushed least significant first, so pop() gives the most significant. */
	public static Stack<Integer> toDigitStack(final int number) {
		final Stack<Integer> digits = new Stack<Integer>();
		// Stack.addAll pushes in list order, so 352 pushes 2, 5, 3 and pop() returns 3, 5, 2.
		digits.addAll(splitDigits(number));
		return digits;
	}

	/** Record id as saved, or its first values from RECORDS. */
	public static LevelInfo getLevelInfo(final int id) {
		// An id outside 0..19 throws here, before any preference is read. With nothing saved, id
		// 14 gives level 0, maxLevel 5, value 200, nextValue 250, step 50, cost 300.
		final int[] first = RECORDS[id];
		final SharedPreferences prefs = prefs();
		// Only level, value and nextValue are looked up, each with its own key, so a save missing
		// one key falls back to the table for that value alone.
		return new LevelInfo(prefs.getInt("skilllevel" + id, first[0]), first[1], prefs.getInt("skillvalue" + id,
				first[2]), prefs.getInt("skillnext" + id, first[3]), first[4], first[5]);
	}

	/** {level, maxLevel}; equal once the record is at its maximum. */
	public static int[] getSkillProgress(final int id) {
		// Goes through getLevelInfo, so it also opens the preferences and throws for an id outside
		// 0..19.
		final LevelInfo info = getLevelInfo(id);
		return new int[] {info.level, info.maxLevel};
	}

	/** Saves {level, value, nextValue, id}. */
	public static void saveItem(final String... record) {
		// The id is used as text in the keys, so it must match the form getLevelInfo builds from
		// an int: "14", not "014".
		final String id = record[3];
		// All three parses run while the editor is being filled, so a non-numeric field throws
		// before commit and nothing is written; commit's result is ignored.
		prefs().edit().putInt("skilllevel" + id, Integer.parseInt(record[0]))
				.putInt("skillvalue" + id, Integer.parseInt(record[1]))
				.putInt("skillnext" + id, Integer.parseInt(record[2])).commit();
	}

	/**
	 * Each chapter's waves, one row per wave: kind, count, kind, count... Kinds 21 to 23 are the
	 * bosses.
	 */
	private static final int[][][] WAVES = {
		{{1, 6}, {1, 8}, {2, 6}, {1, 6, 2, 6}, {3, 8}, {2, 8, 3, 6}, {1, 10, 4, 4}, {3, 8, 5, 1}},
		{{2, 8}, {3, 8}, {4, 6}, {6, 6}, {4, 6, 6, 6}, {7, 8}, {5, 2, 6, 8}, {4, 8, 7, 8, 10, 1}},
		{{6, 10}, {7, 10}, {8, 8}, {9, 6}, {8, 8, 9, 6}, {6, 10, 7, 10}, {10, 2, 9, 8}, {8, 10, 9, 8, 21, 1}},
		{{11, 8}, {12, 8}, {11, 10, 13, 6}, {8, 10, 14, 4}, {13, 10}, {12, 8, 14, 8}, {15, 2, 13, 10},
				{11, 10, 14, 10, 15, 2}},
		{{13, 10}, {14, 10}, {16, 8}, {17, 8}, {16, 10, 13, 8}, {18, 8}, {17, 10, 15, 2}, {16, 12, 18, 10, 20, 1}},
		{{16, 12}, {17, 12}, {18, 10}, {19, 8}, {18, 12, 19, 8}, {20, 2, 17, 12}, {19, 12, 14, 12},
				{18, 14, 19, 12, 22, 1}},
		{{9, 16}, {14, 14}, {19, 12}, {17, 16, 18, 12}, {15, 4, 19, 12}, {20, 3, 16, 16}, {13, 16, 18, 16},
				{19, 16, 20, 4, 21, 2}},
		{{16, 18}, {18, 16}, {19, 16}, {17, 18, 19, 14}, {20, 4, 18, 18}, {15, 6, 19, 18}, {20, 6, 17, 20},
				{19, 20, 20, 6, 22, 2}},
		{{18, 20}, {19, 20}, {20, 6, 16, 20}, {17, 22, 19, 18}, {20, 8, 18, 22}, {21, 2, 19, 20}, {22, 2, 20, 8},
				{19, 24, 20, 10, 23, 1}},
	};

	/**
	 * Wave (from 1) of chapter stage (1 to 9): one map per entry, "0" the creep kind and "1" the
	 * count. Empty past the chapter's last wave.
	 */
	public static java.util.List buildWaveTable(final int stage, final int wave) {
		// A new list on every call, so callers may keep or change it without affecting WAVES.
		final ArrayList table = new ArrayList();
		// A wave past the chapter's end gives an empty list; wave 0 or below, or a stage outside
		// 1..9, throws instead.
		if (wave <= WAVES[stage - 1].length) {
			final int[] row = WAVES[stage - 1][wave - 1];
			// Rows hold kind and count pairs, so i steps by two: stage 1, wave 4 is {1, 6, 2, 6}
			// and gives {"0": 1, "1": 6} then {"0": 2, "1": 6}.
			for (int i = 0; i < row.length; i += 2) {
				final java.util.HashMap entry = new java.util.HashMap();
				// The keys are the strings "0" and "1", not numbers, and the values are boxed
				// Integers.
				entry.put("0", row[i]);
				entry.put("1", row[i + 1]);
				table.add(entry);
			}
		}
		return table;
	}

	private static SharedPreferences prefs() {
		// Opened afresh on every call from GameManager's context, so no record can be read or
		// saved before that context is set; MODE_PRIVATE keeps the file to this app.
		return GameManager.getInstance().getContext().getSharedPreferences("zendroidtd.scr", Context.MODE_PRIVATE);
	}
}
