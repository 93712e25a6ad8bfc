/*
 * Sets up one battle level from the current chapter: chapter minus one picks, through parallel
 * switches, a background, a waypoint table with its layer count, a decorative scene, a level file
 * and a set of spawn points. Parsing the level file fills the effects list through the registered
 * tag handlers, and then one EnergyTower per spawn point is built, given the level bonuses and
 * added to entities and LAYER_0. load stores this object in the static instance, and showEffects
 * and hideEffects only do anything once load has filled effects.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.Waypoint;
import com.alvonix.game.glory.tower.EnergyTower;
import com.alvonix.game.glory.tower.Level1Tiles;
import com.alvonix.game.glory.tower.IntroSprites;
import com.alvonix.game.glory.tower.Level2Tiles;
import com.alvonix.game.glory.tower.UpgradeSprites;
import com.alvonix.game.glory.tower.Level3Tiles;
import com.alvonix.game.glory.tower.ShopSprites;
import com.alvonix.game.glory.tower.Level4Tiles;
import com.alvonix.game.glory.tower.EnemyWaveScene;
import com.alvonix.game.glory.tower.Level5Tiles;
import com.alvonix.game.glory.tower.BannerScene;
import com.alvonix.game.glory.tower.Level6Tiles;
import com.alvonix.game.glory.tower.SignScene;
import com.alvonix.game.glory.tower.Level7Tiles;
import com.alvonix.game.glory.tower.CloudScene;
import com.alvonix.game.glory.tower.Level8Tiles;
import com.alvonix.game.glory.tower.ChestScene;
import com.alvonix.game.glory.tower.Level9Tiles;
import com.alvonix.game.glory.tower.TreeScene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class LevelScene {

	/**
	 * Set by load, so it is only filled once a level has been loaded.
	 */
	public static LevelScene instance;

	public org.anddev.andengine.d.f.d background;

	private static final Object dotMarker = "dot";

	
	/* Level Position Vector Array */
	/* X Position, Y Position, value applied to each tower */
	public float[][] spawnPoints;
	/**
	 * Each row is one tower; levels 2 and 8 have two rows, so they get two towers, and every other
	 * level gets one.
	 */
	public final float[][] posLevel1 = { { 621, 66, 0 } };
	public final float[][] posLevel2 = { { 309, 347, 0 }, { 442, 347, 0 } };
	public final float[][] posLevel3 = { { 620, 90, 0 } };
	public final float[][] posLevel4 = { { 620, 105, 0 } };
	public final float[][] posLevel5 = { { 640, 245, 0 } };
	public final float[][] posLevel6 = { { 580, 350, 0 } };
	public final float[][] posLevel7 = { { 578, 127, 0 } };
	public final float[][] posLevel8 = { { 330, 315, 0 }, { 420, 315, 0 } };
	public final float[][] posLevel9 = { { 82, 238, 0 } };

	/**
	 * Waypoint table of the chosen level; layerCount records how many layers that level uses, for
	 * example 2 for level 2 and 1 for levels 1 and 3.
	 */
	public Waypoint[][][] tiles;
	public int layerCount = 0;
	/**
	 * Filled during parsing by EntityTagHandler and read by index in showEffects and hideEffects.
	 */
	public CopyOnWriteArrayList effects = new CopyOnWriteArrayList();
	/**
	 * Receives each EnergyTower that load creates, in spawn point order.
	 */
	public ArrayList entities = new ArrayList();

	/**
	 * The chapter must be 1 to 9; any other value matches no case, so no background or decorative
	 * scene is added and tiles and spawnPoints keep whatever they held before. Example: chapter 2
	 * gives level 1, so levelBackground2, Level2Tiles with layerCount 2, UpgradeSprites, map2.lvl
	 * and posLevel2, which yields two towers.
	 */
	public final void load() {

		// instance reference this class
		instance = this;

		// the game manager handles layers, the game state holds resources
		GameManager manager = GameManager.getInstance();
		GameState res = GameState.getInstance();

		// currently we support up to level 9
		// go beyond that to crash.
		int level = AlvonixTD.getChapter() - 1;

		// background picture
		org.anddev.andengine.opengl.c.e.b backgroundRef = null;

		// background for the selected level
		switch (level) {
		case 0:
			backgroundRef = res.levelBackground1;
			break;
		case 1:
			backgroundRef = res.levelBackground2;
			break;
		case 2:
			backgroundRef = res.levelBackground3;
			break;
		case 3:
			backgroundRef = res.levelBackground4;
			break;
		case 4:
			backgroundRef = res.levelBackground5;
			break;
		case 5:
			backgroundRef = res.levelBackground6;
			break;
		case 6:
			backgroundRef = res.levelBackground7;
			break;
		case 7:
			backgroundRef = res.levelBackground8;
			break;
		case 8:
			backgroundRef = res.levelBackground9;
			break;
		}

		// show the background for the level
		if (backgroundRef != null) {
			// The background is built at 0,0 with the values 800 and 480, and it is added to
			// LAYER_0 before the decorative scene and the towers.
			background = new org.anddev.andengine.d.f.d(0, 0, 800, 480,
					backgroundRef.p());
			manager.d(GameScene.LAYER_0).c(background);
		}
		
		// load tile layers for the selected level
		switch(level){
		case 0:
			tiles = Level1Tiles.waypoints;
			layerCount = 1;
			break;
		case 1:
			tiles = Level2Tiles.waypoints;
			layerCount = 2;
			break;
		case 2:
			tiles = Level3Tiles.waypoints;
			layerCount = 1;
			break;
		case 3:
			tiles = Level4Tiles.waypoints;
			layerCount = 2;
			break;
		case 4:
			tiles = Level5Tiles.waypoints;
			layerCount = 2;
			break;
		case 5:
			tiles = Level6Tiles.waypoints;
			layerCount = 2;
			break;
		case 6:
			tiles = Level7Tiles.waypoints;
			layerCount = 2;
			break;
		case 7:
			tiles = Level8Tiles.waypoints;
			layerCount = 2;
			break;
		case 8:
			tiles = Level9Tiles.waypoints;
			layerCount = 2;
			break;
		}

		// draw decorative sprites
		switch (level) {
		case 0:
			IntroSprites introSprites = new IntroSprites();
			GameManager.getInstance().d(GameScene.LAYER_0).c(introSprites);
			break;
		case 1:
			UpgradeSprites upgradeSprites = new UpgradeSprites();
			GameManager.getInstance().d(GameScene.LAYER_0).c(upgradeSprites);
			break;
		case 2:
			ShopSprites shopSprites = new ShopSprites();
			GameManager.getInstance().d(GameScene.LAYER_0).c(shopSprites);
			break;
		case 3:
			EnemyWaveScene enemyWaveScene = new EnemyWaveScene();
			GameManager.getInstance().d(GameScene.LAYER_0).c(enemyWaveScene);
			break;
		case 4:
			BannerScene bannerScene = new BannerScene();
			GameManager.getInstance().d(GameScene.LAYER_0).c(bannerScene);
			break;
		case 5:
			SignScene signScene = new SignScene();
			GameManager.getInstance().d(GameScene.LAYER_0).c(signScene);
			break;
		case 6:
			CloudScene cloudScene = new CloudScene();
			GameManager.getInstance().d(GameScene.LAYER_0).c(cloudScene);
			break;
		case 7:
			ChestScene chestScene = new ChestScene();
			GameManager.getInstance().d(GameScene.LAYER_0).c(chestScene);
			break;
		case 8:
			TreeScene treeScene = new TreeScene();
			GameManager.getInstance().d(GameScene.LAYER_0).c(treeScene);
			break;
		}

		// parse level xml level by level stars
		org.anddev.andengine.g.a levelLoader = new org.anddev.andengine.g.a();

		// add level element handler
		levelLoader.a("level", new LevelTagHandler(this));

		// add entity element handler for hud effects
		levelLoader.a("entity", new EntityTagHandler(this));

		// loading level xml levels - currently 9
		try {

			// Recomputed from the chapter rather than reusing level; the default case means an
			// out-of-range chapter parses no file and so adds no effects.
			switch (AlvonixTD.getChapter() - 1) {
			case 0:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map1.lvl");
				break;
			case 1:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map2.lvl");
				break;
			case 2:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map3.lvl");
				break;
			case 3:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map4.lvl");
				break;
			case 4:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map5.lvl");
				break;
			case 5:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map6.lvl");
				break;
			case 6:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map7.lvl");
				break;
			case 7:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map8.lvl");
				break;
			case 8:
				levelLoader.a(org.obvorio.anddev.utils.GameManager.getInstance().getContext(),
						"source/map9.lvl");
				break;
			default:
				break;
			}

		} catch (IOException ie) {
			// Only an IOException is caught here, so a level file that fails to load leaves
			// effects as it was, and load still goes on to set spawn points and build towers.
			org.anddev.andengine.h.c.a(ie);
		}

		// set level spawnPosition dynamically
		switch (level) {
		case 0:
			spawnPoints = posLevel1;
			break;
		case 1:
			spawnPoints = posLevel2;
			break;
		case 2:
			spawnPoints = posLevel3;
			break;
		case 3:
			spawnPoints = posLevel4;
			break;
		case 4:
			spawnPoints = posLevel5;
			break;
		case 5:
			spawnPoints = posLevel6;
			break;
		case 6:
			spawnPoints = posLevel7;
			break;
		case 7:
			spawnPoints = posLevel8;
			break;
		case 8:
			spawnPoints = posLevel9;
			break;

		}

		// Entry 1 of towerPack is the atlas and entry 0 the texture; region 3's four values plus 4
		// and 2 make one tiled region that every tower draws a copy of through r().
		org.anddev.andengine.e.b.a.a.a.a.h base = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerPack.get(1);
		c_2 texture = (c_2) GameState.getInstance().towerPack.get(0);
		
		// underlying source pattern to use
		org.anddev.andengine.e.b.a.a.a.a.i source = base.a(3);
		org.anddev.andengine.opengl.c.e.c towerTiles = new org.anddev.andengine.opengl.c.e.c(texture, source.f(), source.g(),
				source.d(), source.e(), 4, 2);

		// create the tower entity and set the energy chareg
		for (int k = 0; k < spawnPoints.length; k++) {

			// create the energy tower for the player base
			EnergyTower tower = new EnergyTower(towerTiles.r()); 
			
			// in the battle arena
			tower.b(spawnPoints[k][0] - tower.background.f_() / 2.0F,
					spawnPoints[k][1] - tower.background.h() / 2.0F);
			// Bonuses come from level info entries 5, 7 and 8; entry 7 is added to both maxEnergy
			// and energy, so a new tower starts with the raised energy as well as the raised
			// maximum. These stats are changed before initBars is called.
			tower.damage += GameState.getLevelInfo(5).value; 
			tower.maxEnergy += GameState.getLevelInfo(7).value;			
			tower.energy += GameState.getLevelInfo(7).value;
			tower.chargeRate += GameState.getLevelInfo(8).value;
			
			// add the tower
			entities.add(tower);
			
			// to the game scene
			GameManager.getInstance().d(GameScene.LAYER_0).c(tower);
			// createTurret runs only after the tower has been added to LAYER_0, and e gets the
			// spawn row's third value, which is 0 in every table above.
			tower.createTurret();
			tower.e(spawnPoints[k][2]);
			
			// initialize energy and health bars
			tower.initBars();			        
			
        }        
		
	}

	/**
	 * Does nothing while no effects have been parsed. Until the tutorial is over (tutorialDone)
	 * only effect 7 is shown; after it, every effect whose t() is 0.
	 */
	public final void showEffects() {
		// When the tutorial is not done, effects must hold at least eight sprites, because only
		// index 7 is read.
		if (!effects.isEmpty()) {

			if (!GameManager.getInstance().app.tutorialDone) {
				((org.anddev.andengine.d.f.d) effects.get(7)).b(true);
			} else {
				for (int i = 0; i < effects.size(); i++) {
					org.anddev.andengine.d.f.d effectSprite = (org.anddev.andengine.d.f.d) effects
							.get(i);
					// Any sprite whose t() is not 0 is left as it was, so this branch never hides
					// anything.
					if (effectSprite.t() == 0) {
						effectSprite.b(true);
					}
				}
			}
		}
	}

	/**
	 * Calls b(false) on every effect whatever its t() value, so it undoes both branches of
	 * showEffects.
	 */
	public final void hideEffects() {
		if (!effects.isEmpty()) {
			for (int i = 0; i < effects.size(); i++) {
				((org.anddev.andengine.d.f.d) effects.get(i)).b(false);
			}
		} else {
			return;
		}
	}

}
