/*
 * Builds the level map: createScene() lays out one marker per map slot and the links between slots
 * from stage texture regions, with the layout chosen by getLevelCount(). It then adds cutscene
 * art, a close button, a SequenceSpawnScene and, only while the "tutorialend" flag is unset, a
 * DialogScene. onShow() writes mapLayer, so createScene() must run first. onHide() sends message
 * 11, then one uiHandler message per pending flag, such as the startPending that completeStage()
 * sets. endTutorial() takes the dialog down and records the flag once.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.CutsceneSprite;

import java.util.ArrayList;

import org.anddev.andengine.d.d.a.e;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

/**
 * Level map scene. The static instance points at the last scene whose createScene() ran, and is null before
 * that.
 */
public final class GameScene2 extends GameScene
{
	
	public boolean ready = false;
	/**
	 * Read in onHide(), which sends message 4, 6 or 21 for each of these flags that is true.
	 */
	public boolean pausePending = false;
	public boolean helpPending = false;
	public boolean startPending = false;
	
	
	public boolean finished = false;
	
	/**
	 * Set in createScene() only while "tutorialend" is unset, and cleared by endTutorial(), which
	 * reads its overlay and both buttons and so needs it non-null.
	 */
	DialogScene tutorial;
	
	/**
	 * Static, so all three lists hold the values from the last createScene(); bonusIds gets the
	 * nine ids 17 to 25.
	 */
	public static ArrayList bonusIds;
	public static ArrayList levelIds;
	public static ArrayList stageIds;
	
	/**
	 * Nine (x, y) pairs, one per map slot, as are bottomPositions and midPositions;
	 * buildLevelNodes() reads midPositions for every slot but the current one, which uses
	 * bottomPositions.
	 */
	public static float[][] topPositions = 
	{
		{352, 330},{228, 311}, {158, 253}, {306, 206},
		{467, 196},{603, 164}, {677, 259}, {590, 293},
		{443, 273}
	};
	
	public static float[][] bottomPositions = 
	{
		{228,228}, {98, 228}, {80, 144}, {89, 95},
		{344, 43}, {514, 47}, {622, 181},{522, 201},
		{395, 213}
	};
	
	public static float[][] midPositions = 
	{
		{245,246}, {112, 243}, {96, 158}, {104, 114},
		{359, 56}, {525, 60}, {636, 196}, {536, 216},
		{414, 226}
	};
	
	/**
	 * Eight pairs, one per link from slot i - 1 to slot i, read by buildStageNodes() as
	 * edgePositions[i - 1].
	 */
	public static float[][] edgePositions = 
	{
		{264, 310}, {166, 256}, {181, 175}, {340, 190},
		{509, 149}, {628, 153}, {620, 260},
		{474, 273}
	};
	
	a sceneButton;
	
	/**
	 * Created in createScene(); onShow() writes its animating field, so it throws a
	 * NullPointerException if the scene was never built.
	 */
	SequenceSpawnScene mapLayer;
	
	public static GameScene2 getInstance() { return instance; }
	
	static GameScene2 instance;
	
	/**
	 * Each call replaces transition with a new LevelPanel, and the IntroListener is built on the
	 * same titleLabel that receives the modifier holding it.
	 */
	public void startIntro()
	{
		transition = new LevelPanel();
		transition.playEntrance();

		LevelNameOverlay label = transition.titleLabel;
		IntroListener listener = new IntroListener(label);
		label.a(new org.anddev.andengine.d.a.i(0.3F, -100f, 0f, listener, 
				org.anddev.andengine.h.a.a.d.a()));
	}
	
	LevelPanel transition;
	
	private void buildLevelNodes()
	{
		// Two ids per slot: levelIds[2i] is slot i's regular region (26 + 2i) and levelIds[2i + 1]
		// its current-level region (27 + 2i).
		levelIds = new ArrayList();
		levelIds.add(26);
		levelIds.add(27);
		levelIds.add(28);
		levelIds.add(29);
		levelIds.add(30);
		levelIds.add(31);
		levelIds.add(32);
		levelIds.add(33);
		levelIds.add(34);
		levelIds.add(35);
		levelIds.add(36);
		levelIds.add(37);
		levelIds.add(38);
		levelIds.add(39);
		levelIds.add(40);
		levelIds.add(41);
		levelIds.add(42);
		levelIds.add(43);
		
		org.anddev.andengine.e.b.a.a.a.a.h mapSheet = 
			(org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().stageTextures.get(1);
		
		// Two region ids per level: the regular one and the highlighted current one
		int start = 0;
		
		for (int i = 0; i<9; i++)
		{
			// levels is the index of the current slot. With three open chapters it is 2: slots 0
			// and 1 use ids 26 and 28, slot 2 uses id 31, and slots 3 to 8 use ids 32 to 42 in the
			// locked branch. Zero chapters give -1, so all nine slots are locked; nine or more
			// leave no current slot.
			int levels = getLevelCount() - 1;
			org.anddev.andengine.e.b.a.a.a.a.i area;
			
			if (i< levels)
			{
				area = mapSheet.a((Integer)levelIds.get(start));
				d sprite = new d(midPositions[i][0], midPositions[i][1], area.p());
				d(LAYER_0).c(sprite);
			}
			else if (i == levels)
			{
				area = mapSheet.a((Integer)levelIds.get(start + 1));
				d sprite = new d(bottomPositions[i][0], bottomPositions[i][1], area.p());
				d(LAYER_1).c(sprite);
			}
			else
			{
				// Locked levels are drawn tinted and half transparent
				area = mapSheet.a((Integer)levelIds.get(start));
				d sprite = new d(midPositions[i][0], midPositions[i][1], area.p());
				sprite.a(0.4f, 0.6f, 0.6f);
				
				sprite.g(0.5f);
				d(LAYER_0).c(sprite);
			}
			
			
			// Keeps start equal to 2 * i at the top of each pass.
			start+=2;
		}
	}
	
	private void buildStageNodes()
	{
		stageIds = new ArrayList();
		stageIds.add(0);
		stageIds.add(7);
		stageIds.add(2);
		stageIds.add(3);
		stageIds.add(4);
		stageIds.add(5);
		stageIds.add(6);
		stageIds.add(1);
		
		org.anddev.andengine.e.b.a.a.a.a.h mapSheet = 
			(org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().stageTextures.get(1);
		org.anddev.andengine.e.b.a.a.a.a.i area;
		d sprite;
		
		// Slot 0 has no incoming link, so only i from 1 to levels does any work. Three open
		// chapters give levels 2 and place region ids 0 and 7; because i stops at 8, neither
		// eight-entry list is read past its end.
		for (int i = 0; i<9; i++)
		{
			
			int levels = getLevelCount() - 1;
			if (i > 0 && i <= levels)
			{
				area = mapSheet.a((Integer)stageIds.get(i - 1));
				sprite = new d(edgePositions[i - 1][0], edgePositions[i - 1][1], area.p());
				d(LAYER_1).c(sprite);
			}

		}
	}
	
	AlvonixTDApp game;
	
	public final void createScene()
	{
		game = GameManager.getInstance().getApp();
		
		// The static lists are rebuilt on every createScene(), so entries do not pile up across rebuilds.
		bonusIds = new ArrayList();
		
		instance = this;
		
		P();
		a(false);
		
		d backSprite = new d(0, 0, 
				GameState.getInstance().mapTexture.p());
		
		a(new e(backSprite));
		
		buildLevelNodes();
		buildStageNodes();
		
		org.anddev.andengine.e.b.a.a.a.a.h cutsceneSheet =  
			((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().cutsceneTextures.get(1));
		
		org.anddev.andengine.e.b.a.a.a.a.i topRegion = cutsceneSheet.a(2);
		CutsceneSprite topArt = new CutsceneSprite(topRegion.p());
		
		d(LAYER_1).c(topArt);
		
		org.anddev.andengine.e.b.a.a.a.a.i bottomRegion = cutsceneSheet.a(3);
		CutsceneSprite bottomArt = new CutsceneSprite(bottomRegion.p());
		
		d(LAYER_1).c(bottomArt);
		
		org.anddev.andengine.e.b.a.a.a.a.h stageSheet =  
			((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().stageTextures.get(1));
		
		org.anddev.andengine.e.b.a.a.a.a.i tutorialRegion = stageSheet.a(44);
		d tutorialSprite = new d(0, 0, tutorialRegion.p());
		
		// x is half of 800 minus the sprite's f_(): an f_() of 400 gives 200. This sprite is
		// placed whether or not the tutorial was finished.
		tutorialSprite.b((800 - tutorialSprite.f_()) / 2, 0);
		d(LAYER_1).c(tutorialSprite);
		
		org.anddev.andengine.e.b.a.a.a.a.h mapSheet =  
			((org.anddev.andengine.e.b.a.a.a.a.h)(GameState.getInstance().textures.get(1)));

		org.anddev.andengine.e.b.a.a.a.a.i uiButtonRegion = mapSheet.a(41);
		 c uiButtonTiledRegion = new c(
					(org.anddev.andengine.opengl.c.c_2)GameState.getInstance().textures.get(0),
					uiButtonRegion.f(), uiButtonRegion.g(), 
					uiButtonRegion.d(), uiButtonRegion.e(),2,1);
		sceneButton = new CloseButton(this,uiButtonTiledRegion.r());
		sceneButton.b(40, 420);
		d(LAYER_1).c(sceneButton);
		
		b(sceneButton);
		
		bonusIds.add(17);
		bonusIds.add(18);
		bonusIds.add(19);
		bonusIds.add(20);
		bonusIds.add(21);
		bonusIds.add(22);
		bonusIds.add(23);
		bonusIds.add(24);
		bonusIds.add(25);

		mapLayer = new SequenceSpawnScene(this);
		mapLayer.spawnSprites();
		
		d(LAYER_0).c(mapLayer);
		
		boolean tutorialFinished = game.isStudyFlagged("tutorialend");
		// tutorialDone holds the "tutorialend" flag here. endTutorial() reads it to decide whether
		// to record the flag.
		game.tutorialDone = tutorialFinished;
		
		// With the flag already set, tutorial stays null, so endTutorial() must not be called on
		// this scene.
		if (!tutorialFinished)
		{
			tutorial = new DialogScene();
			d(LAYER_3).c(tutorial);
		}
	}

	
	/**
	 * Asks the app on every call, so each build method sees the count current when it runs.
	 */
	public static int getLevelCount()
	{
		return GameManager.getInstance().getApp().getOpenChapterCount();
	}
	
	
	public final void onShow()
	{
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().musicTrack);

		mapLayer.animating = true;
		AlvonixTD.getInstance().showScene(2);
	}
	
	
	public final void onHide()
	{
		AlvonixTD context = 
			(AlvonixTD)GameManager.getInstance().getContext();

		context.uiHandler.sendEmptyMessage(11);
		
		// Unlike MenuScene, the flags are not cleared here, so each flag that is still set sends
		// its message again on every onHide().
		if (pausePending == true)
		{
			context.uiHandler.sendEmptyMessage(4);
		}	
		
		if (helpPending == true)
		{
			context.uiHandler.sendEmptyMessage(6);
		}	
		
		if (startPending == true)
		{
			// MenuScene.onHide() sends the same message 21 after setting screenState to 22; this
			// path sets 16.
			GameManager.getInstance().getApp().screenState = 16;
			
			context.uiHandler.sendEmptyMessage(21);
			
		}	
		
		GameState.getInstance().musicTrack.h();
	}
	
	public void endTutorial()
	{
		// Throws a NullPointerException when no tutorial was made or it was already ended. The
		// three c(...) calls go through the static instance, while the removal and the reset use
		// this scene.
		DialogScene tutorial = this.tutorial;
		instance.c(tutorial.overlay);
		instance.c(tutorial.leftButton);
		instance.c(tutorial.rightButton);
		
		d(LAYER_3).d(this.tutorial);
	
		this.tutorial = null;
		
		// Remember that the tutorial was seen so it is not shown again
		if (game.tutorialDone == false)
		{
			// tutorialDone came from the flag in createScene(), so the flag is written only when
			// it was unset, and at most once while tutorialDone stays true.
			game.markStudyFlagged("tutorialend");
			
			game.tutorialDone = true;
		}
	}
	
	
	
	public final void onActionMove(org.anddev.andengine.d.d.e touchArea, org.anddev.andengine.f.a.a_2 touchEvent)
	{
		
	}
	
	public final void onActionUp(org.anddev.andengine.f.a.a_2 touchEvent)
	{
	
		
	}
	
	public final void onActionDown(org.anddev.andengine.f.a.a_2 touchEvent)
	{
	
		
	}

	
	public final org.anddev.andengine.d.d.b.a_2 createMenuScene()
	{

	  return null;
	}
	
	public void completeStage()
	{
		// Both counts are set before refreshHud() so the refreshed HUD uses them. startPending
		// then sends message 21 in onHide().
		game.chapter = 1;
		game.level = 1;
		
		GameManager.getInstance().refreshHud();
		// Set on instance, the last scene built, whose onHide() then sends message 21.
		instance.startPending = true;
	}

}
