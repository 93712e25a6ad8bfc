/*
 * Process-wide holder for the game's context, application object and screen size, reached through
 * a lazily created singleton. init must run first with a BaseGameActivity context, because
 * getEngine casts the stored context and every engine, camera, scene and HUD accessor goes through
 * it. createEngine is static and does not use that state.
 */
package org.obvorio.anddev.utils;

import android.content.Context;
import android.media.AudioManager;

import com.alvonix.game.glory.AlvonixTDApp;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * 游戏全局数据控制
 */
public final class GameManager {
	private static GameManager instance = null;
	private Context context = null;
	private AudioManager audioManager = null;
	/**
	 * These are defaults until init replaces them with the camera size.
	 */
	private int screenWidth = 800;
	private int screenHeight = 480;
	public AlvonixTDApp app;

	private GameManager() {
	}

	public static synchronized GameManager getInstance() {
		if (instance == null) {
			instance = new GameManager();
		}
		return instance;
	}

	public static a_2 createEngine(final org.anddev.andengine.c.c.b pOrientation) {
		int width = 800;
		int height = 480;
		// Any orientation other than LANDSCAPE gets the swapped 480 by 800 size.
		if (pOrientation != org.anddev.andengine.c.c.b.LANDSCAPE) {
			width = 480;
			height = 800;
		}
		final org.anddev.andengine.c.a.c camera = new org.anddev.andengine.c.a.c(width, height);
		final org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(pOrientation,
				new org.anddev.andengine.c.c.a.b(), camera);
		engineOptions.i();
		engineOptions.k();
		engineOptions.b().b();
		engineOptions.a().a();
		return new org.anddev.andengine.c.d(engineOptions);
	}

	/**
	 * The cast holds for engines made by createEngine; other engine types throw
	 * ClassCastException.
	 */
	public final void setFrameRate(final int framesPerSecond) {
		((org.anddev.andengine.c.d) this.getEngine()).a(framesPerSecond);
	}

	/**
	 * 初始化
	 * 
	 * @param pContext
	 */
	public final void init(final Context pContext) {
		this.context = pContext;
		// The application context must be a AlvonixTDApp, or the cast throws.
		this.app = (AlvonixTDApp) pContext.getApplicationContext();
		// The camera sizes are truncated to int.
		this.screenWidth = (int) getEngine().e().i();
		this.screenHeight = (int) getEngine().e().j();
		audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

		this.getEngine().a(pContext);
	}

	public final int getScreenWidth() {
		return screenWidth;
	}

	public final int getScreenHeight() {
		return screenHeight;
	}

	public final Context getContext() {
		return this.context;
	}

	public final AlvonixTDApp getApp() {
		return this.app;
	}

	public final a_2 getEngine() {
		// Before init the context is null, so this throws NullPointerException.
		return ((BaseGameActivity) this.context).q();
	}

	public final b_2 getCurrentScene() {
		if (getEngine().c() != null && getEngine().c().N() != null) {
			return getEngine().c().N();
		} else {
			return null;
		}
	}

	public final void refreshHud() {
		// Relies on the current scene being a GameScene, whose constructor puts a HudLayer at
		// index 4; a null current scene throws NullPointerException.
		HudLayer gameHud = ((HudLayer) getCurrentScene().d(GameScene.LAYER_4));
		gameHud.fadeOut();
	}

	public final void setHud(org.anddev.andengine.c.a.a.a hud) {
		getEngine().e().a(hud);
	}

	public final org.anddev.andengine.c.a.a.a getHud() {
		return getEngine().e().o();
	}

	public final org.anddev.andengine.c.a.b getCamera() {
		return getEngine().e();
	}
}
