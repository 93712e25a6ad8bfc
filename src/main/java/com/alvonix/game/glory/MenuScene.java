/*
 * Builds the main menu. createScene() lays out the background and overlay sprites, two particle
 * systems, a menuLayer holding the four menu buttons, music and sound toggles set from the saved
 * settings, a version label and an OffersHud. onShow() moves menuLayer in from -480. A move on a
 * button starts a pulse that ends in MenuTapListener, which sets one pending flag and moves
 * menuLayer back out with transitionEffect. onHide() sends message 11, then the message for each
 * pending flag, then calls h() on the music track.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.offers.OffersHud;
import com.alvonix.game.glory.tower.SplashAnimation;

import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.b.a.d;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

/**
 * Main menu. Taps only set the *Pending flags below and start a slide-out; onHide() turns those flags
 * into uiHandler messages.
 */
public final class MenuScene extends GameScene
{
	static int menuOffset = 70;
	
	/**
	 * Set by MenuTapListener, then read and cleared in onHide(). Each flag is cleared before its
	 * message is sent, so one tap yields one message.
	 */
	boolean startPending = false;
	boolean optionsPending = false;
	boolean quitPending = false;
	private boolean finishPending = false;
	
	/**
	 * Supplies topSprite and bottomSprite, which go to LAYER_2.
	 */
	SplashAnimation overlay;
	
	a startButton;
	a quitButton;
	a extraButton;
	a optionsButton;
	
	/**
	 * createScene() reads only the y of rows 0 to 3 (75, 149, 222, 382), for start, options, quit
	 * and extra; each x is computed from the centre sprite instead.
	 */
	public static final float[][] buttonPositions = {
		{37, 75},
		{37, 149},
		{37, 222},
		{37, 382},
		{30, 31}
	};
	
	/**
	 * A TransitionEndListener on this scene, made in createScene() and passed by MenuTapListener
	 * to each slide-out.
	 */
	e transitionEffect;
	
	/**
	 * Holds the centre sprite and the four menu buttons, so they move together: in from onShow()
	 * and out from MenuTapListener.
	 */
	org.anddev.andengine.d.a_2 menuLayer;
	
	/**
	 * rightParticles goes to LAYER_0 and leftParticles to LAYER_2, so the menu art lies between
	 * them.
	 */
	public org.anddev.andengine.d.b.b_2 rightParticles;
	public org.anddev.andengine.d.b.b_2 leftParticles;

	public d leftLayer;
	public d rightLayer;
	
	org.anddev.andengine.opengl.b.a font;
	
	OffersHud menuController;
	
	private AlvonixTD game;
	public boolean paused = false;

	public final void createScene()
	{
		// onHide() sends every message through this field's uiHandler, so createScene() must run
		// before the scene is hidden.
		game = (AlvonixTD)GameManager.getInstance().getContext();
		
		org.anddev.andengine.e.b.a.a.a.a.h menuSheet = 
			(org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().textures.get(1);
		
		org.anddev.andengine.d.f.d backExterior = new org.anddev.andengine.d.f.d(0, 0, 800, 480, 
				GameState.getInstance().backgroundTexture.p());
		
		org.anddev.andengine.d.f.d frontExterior = new org.anddev.andengine.d.f.d(0, 0, 800, 480, 
				GameState.getInstance().overlayTexture.p());
		
		overlay = new SplashAnimation();
		
		org.anddev.andengine.e.b.a.a.a.a.i backCenter = menuSheet.a(13);
		org.anddev.andengine.d.f.d backCenterSprite = new org.anddev.andengine.d.f.d(0, 0, 
				backCenter.p());
	
		// Each menu button is a two-frame tiled region (normal / pressed)
		org.anddev.andengine.e.b.a.a.a.a.i startGameRegion = menuSheet.a(7);
		c startGameTiledRegion = new c(
				(org.anddev.andengine.opengl.c.c_2)GameState.getInstance().textures.get(0),
				startGameRegion.f(), startGameRegion.g(), 
				startGameRegion.d(), startGameRegion.e(),2,1);
		startButton = new a(0,0,startGameTiledRegion.r());
		// x is half the centre sprite's f_() minus half the button's: values of 300 and 200 give
		// 150 - 100 = 50. The options, quit and extra buttons use the same rule.
		float startButtonX = backCenterSprite.f_() * 0.5f - startButton.f_() * 0.5f;
		float startButtonY = buttonPositions[0][1];
		startButton.b(startButtonX, startButtonY);
		
		org.anddev.andengine.e.b.a.a.a.a.i optionsRegion = menuSheet.a(4);
		c optionsTiledRegion = new c(
				(org.anddev.andengine.opengl.c.c_2)GameState.getInstance().textures.get(0),
				optionsRegion.f(), optionsRegion.g(), 
				optionsRegion.d(), optionsRegion.e(),2,1);
		optionsButton = new a(0,0,optionsTiledRegion.r());
		float optionsButtonX =backCenterSprite.f_() * 0.5f - optionsButton.f_() * 0.5f;
		float optionsButtonY = buttonPositions[1][1];
		optionsButton.b(optionsButtonX, optionsButtonY);
		
		org.anddev.andengine.e.b.a.a.a.a.i quitRegion = menuSheet.a(9);
		c quitTiledRegion = new c(
				(org.anddev.andengine.opengl.c.c_2)GameState.getInstance().textures.get(0),
				quitRegion.f(), quitRegion.g(), 
				quitRegion.d(), quitRegion.e(),2,1);
		quitButton = new a(0,0,quitTiledRegion.r());
		float quitButtonX = backCenterSprite.f_() * 0.5f - quitButton.f_() * 0.5f;
		float quitButtonY = buttonPositions[2][1];
		quitButton.b(quitButtonX, quitButtonY);
		
		org.anddev.andengine.e.b.a.a.a.a.i extraRegion = menuSheet.a(8);
		c extraTiledRegion = new c(
				(org.anddev.andengine.opengl.c.c_2)GameState.getInstance().textures.get(0),
				extraRegion.f(), extraRegion.g(), 
				extraRegion.d(), extraRegion.e(),2,1);
		extraButton = new a(0,0,extraTiledRegion.r());
		float extraButtonX = backCenterSprite.f_() * 0.5f - extraButton.f_() * 0.5f;
		float extraButtonY = buttonPositions[3][1];
		extraButton.b(extraButtonX, extraButtonY);
		extraButton.e(4.0f);
	
		menuLayer = new org.anddev.andengine.d.a_2();
		menuLayer.c(backCenterSprite);
		menuLayer.c(startButton);
		menuLayer.c(optionsButton);
		menuLayer.c(quitButton);
		menuLayer.c(extraButton);
		
		// Starts above the screen and slides in when the scene is shown
		menuLayer.b(529, -480);
		
		org.anddev.andengine.e.b.a.a.a.a.i menuCenterRegion = menuSheet.a(11);
		org.anddev.andengine.d.f.d menuCenterSprite = new org.anddev.andengine.d.f.d(0, 0, 
				menuCenterRegion.p());
		menuCenterSprite.b(37, 0);
	
		// The music and sound toggles both take their frames from this one texture.
		org.anddev.andengine.opengl.c.c_2 toggleTexture = 
			(org.anddev.andengine.opengl.c.c_2)GameState.getInstance().textures.get(0);
		org.anddev.andengine.e.b.a.a.a.a.i musicRegion = menuSheet.a(12);
		c musicTiledRegion = new c(
				toggleTexture,
				musicRegion.f(), musicRegion.g(), 
				musicRegion.d(), musicRegion.e(),2,1);
		a musicButton = new MusicToggleButton(this, musicTiledRegion.r());
		musicButton.b(30,300);
		
		org.anddev.andengine.e.b.a.a.a.a.i soundRegion = menuSheet.a(14);
		c soundTiledRegion = new c(
				toggleTexture,
				soundRegion.f(), soundRegion.g(), 
				soundRegion.d(), soundRegion.e(),2,1);
		a soundButton = new SoundToggleButton(this, soundTiledRegion.r());
		soundButton.b(26,350);
		
		// Index 1 when the setting is on and 0 when it is off, read once here; the sound toggle
		// follows the same rule below.
		if (GameManager.getInstance().getApp().musicOn==true)
		{
			musicButton.e(1);
		}
		else
			musicButton.e(0);
		
		if (GameManager.getInstance().getApp().soundOn==true)
		{
			soundButton.e(1);
		}
		else
			soundButton.e(0);
		
		org.anddev.andengine.e.b.a.a.a.a.i labelRegion = menuSheet.a(10);
		org.anddev.andengine.d.f.d labelSprite = new org.anddev.andengine.d.f.d(0, 0, 
				labelRegion.p());
		labelSprite.b(40, 300);
		
		// Six buttons go through b(...), but removeButtons() later passes only the four menu
		// buttons to c(), so the two toggles are left out of it.
		b(startButton);
		b(optionsButton);
		b(quitButton);
		b(extraButton);
		b(musicButton);
		b(soundButton);
		
		GameManager.getInstance().setHud(null);
		
		transitionEffect = new TransitionEndListener(this);
	
		org.anddev.andengine.e.b.a.a.a.a.i rightParticleRegion = 
			((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().textures.get(1)).a(0);
		rightLayer = new d(); 
		rightParticles = new org.anddev.andengine.d.b.b_2(rightLayer, 20, 30, 250, rightParticleRegion.p());
		rightParticles.d();
		rightParticles.a(new org.anddev.andengine.d.b.b.e(0.63f, 0.7f));
		rightParticles.a(new org.anddev.andengine.d.b.b.a(0.5f, 0.8f));
		rightParticles.a(new org.anddev.andengine.d.b.b.g(0.4f, 0.6f));
		rightParticles.a(new org.anddev.andengine.d.b.b.h(-20, 30, 50, 100));
		rightParticles.a(new org.anddev.andengine.d.b.c.c(6, 6));
		rightLayer.b();
		
		org.anddev.andengine.e.b.a.a.a.a.i leftParticleRegion = 
			((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().textures.get(1)).a(0);
		leftLayer = new d();
		leftParticles = new org.anddev.andengine.d.b.b_2(leftLayer, 10, 10, 200, leftParticleRegion.p());
		leftParticles.d();
		leftParticles.a(new org.anddev.andengine.d.b.b.e(1.0f, 1.0f));
		leftParticles.a(new org.anddev.andengine.d.b.b.a(0.8f, 1.0f));
		leftParticles.a(new org.anddev.andengine.d.b.b.g(0.5f, 0.9f));
		leftParticles.a(new org.anddev.andengine.d.b.b.h(-10, 100, 80, 300));
		leftParticles.a(new org.anddev.andengine.d.b.c.a());
		leftParticles.a(new org.anddev.andengine.d.b.c.c(8, 8));
		
		leftLayer.b();
		
		// The layers are filled in this order: back sprite and rightParticles in LAYER_0, the
		// front sprite in LAYER_1, splash sprites and leftParticles in LAYER_2, then the menu
		// parts in LAYER_3.
		d(LAYER_0).c(backExterior);
		d(LAYER_0).c(rightParticles);
		
		d(LAYER_1).c(frontExterior);
	
		d(LAYER_2).c(overlay.topSprite);
	
		d(LAYER_2).c(overlay.bottomSprite);
		
		d(LAYER_2).c(leftParticles);
		
		d(LAYER_3).c(menuLayer);
		d(LAYER_3).c(menuCenterSprite);
		d(LAYER_3).c(labelSprite);
		d(LAYER_3).c(musicButton);
		d(LAYER_3).c(soundButton);
		
		// Any exception while building the version label, including one from getVersionName(), is
		// printed and skipped, so createScene() still reaches the OffersHud line.
		try
		{
		String version = game.getVersionName();
		font = GameState.getInstance().versionFont;
		b versionLabel = new org.anddev.andengine.d.g.b(0, 
				0, font, "version: "+version);
		versionLabel.b(700, 460);
		versionLabel.f(0.6f);
		d(LAYER_3).c(versionLabel);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		// Created last, after every layer has been filled.
		menuController = new OffersHud(this);
		
	}
	
	
	/**
	 * MenuTapListener calls this for start, options and quit before it sets the pending flag and
	 * starts the slide-out; the extra button path does not call it.
	 */
	void removeButtons()
	{
		c(startButton);
		c(optionsButton);
		c(quitButton);
		c(extraButton);
	}

	/**
	 * The -480 here matches the start offset given to menuLayer in createScene(), and 0 is the resting
	 * offset.
	 */
	public final void onShow()
	{
		AlvonixTD.getInstance().showScene(4);
		
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().musicTrack);
		menuLayer.a(new org.anddev.andengine.d.a.i(1.5f, -480, 0, org.anddev.andengine.h.a.a.e.a()));
	}
	
	public final void onHide()
	{
		// Sent on every hide. The flags are then checked in a fixed order (start, options, quit,
		// finish), so if several are set their messages go out in that order.
		game.uiHandler.sendEmptyMessage(11);
		
		if (startPending == true)
		{
			startPending = false;
			game.uiHandler.sendEmptyMessage(2);
		}
		
		if (optionsPending == true)
		{
			optionsPending = false;
			// GameScene2.onHide() sends the same message 21 after setting screenState to 16.
			GameManager.getInstance().getApp()
				.screenState = 22;
			game.uiHandler.sendEmptyMessage(21);
		}
		
		if (quitPending == true)
		{
			quitPending = false;
			// The app's pausePending is set before message 6 is posted.
			game.pausePending = true;
			game.uiHandler.sendEmptyMessage(6);
			
		}
		
		if (finishPending == true)
		{
			finishPending = false;
			game.uiHandler.sendEmptyMessage(3);
		}

		GameState.getInstance().musicTrack.h();
	}
	


	public final org.anddev.andengine.d.d.b.a_2 createMenuScene()
	{
		return null;
	}

	/**
	 * Every touch area that reaches this method must be an org.anddev.andengine.d.a_2 for the cast
	 * to work. A new MenuTapListener is made on each move event, so repeated moves on one button
	 * make several listeners that all hold that button.
	 */
	public final void onActionMove(org.anddev.andengine.d.d.e touchArea, org.anddev.andengine.f.a.a_2 touchEvent)
	{
		// Short pulse on the touched button; the listener handles the tap when it ends
		 ((org.anddev.andengine.d.a_2)touchArea).a(new org.anddev.andengine.d.a.n(new MenuTapListener(this, touchArea), 
				 new org.anddev.andengine.d.a.m(0.1f, 1, 1) , 
				 new org.anddev.andengine.d.a.m(0.1f, 1, 1)));
	}
	
	
	public final void onActionDown(org.anddev.andengine.f.a.a_2 touchEvent)
	{
	
	}

	public final void onActionUp(org.anddev.andengine.f.a.a_2 touchEvent)
	{
	
	}

}
