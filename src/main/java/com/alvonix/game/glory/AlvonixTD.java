/*
 * Runs the game inside AndEngine's base activity: onCreate sets the static instance, the message
 * handler and the slide ad, and the engine then calls onLoadEngine, onLoadResources and
 * onLoadScene. From there every screen change is a message to uiHandler rather than a direct call.
 * Scenes reach the activity through getInstance() and play audio through the static helpers, which
 * read the music and sound flags kept on the app object. The music switch acts on whichever music
 * was last passed to the playing helper.
 */
package com.alvonix.game.glory;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.hud.AdBanner;
import com.solbelor.bannerad.AdManager;
import com.solbelor.bannerad.SlideAd;

import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.SceneListener;

/**
 * The game's activity. The engine shows mainScene, whose child scene is the current screen;
 * MessageHandler (uiHandler) builds each screen and starts the loading tasks. The first screen
 * is the loading screen (MapScene, screenState 17), which then opens the main menu.
 */
public class AlvonixTD extends BaseGameActivity {

	/**
	 * Assigned at the top of onCreate and never cleared here, so getInstance() returns the
	 * activity created last and is null only before the first onCreate.
	 */
	private static AlvonixTD instance;

	/** The music last asked to play, which the music switch pauses and resumes. */
	private static org.anddev.andengine.a.b.a music;

	/** Opens and closes the battle's pause menu (message 5). */
	static final SceneSwitcher sceneSwitcher = new SceneSwitcher();

	/**
	 * Created in onCreate on the UI thread, so by Android's Handler rules its messages are handled
	 * on that thread whichever thread sends them.
	 */
	public Handler uiHandler;

	public b_2 mainScene;
	public b_2 spareScene;

	/** Shows and hides the slide ad per scene (messages 10, 11 and 13). */
	public AdBanner dataStore;

	public boolean exitPending;
	public boolean pausePending;
	public boolean pendingReturn;

	public static AlvonixTD getInstance() {
		return instance;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// instance and uiHandler are set before super.onCreate, so any callback the base activity
		// makes from there already finds them.
		instance = this;
		uiHandler = new MessageHandler(this);
		super.onCreate(savedInstanceState);
		// Added with addContentView after super.onCreate, so the ad view lies over the engine's
		// view instead of replacing it; -2 is wrap_content for both sides.
		final SlideAd slideAd = new SlideAd(this, null);
		addContentView(slideAd, new FrameLayout.LayoutParams(-2, -2));
		AdManager.bindSlideAd(slideAd);
		AdManager.start(this);
		// Message 13 is only queued here; the handler runs it after onCreate returns, and by then
		// dataStore is set.
		dataStore = new AdBanner();
		uiHandler.sendEmptyMessage(13);
	}

	@Override
	public org.anddev.andengine.c.a_2 onLoadEngine() {
		return GameManager.createEngine(org.anddev.andengine.c.c.b.LANDSCAPE);
	}

	@Override
	public void onLoadResources() {
		GameManager.getInstance().init(this);
		GameManager.getInstance().setFrameRate(60);
		// the loading screen's own font and pictures
		GameState.getInstance().loadFonts();
		GameState.getInstance().loadMaps();
	}

	@Override
	public b_2 onLoadScene() {
		mainScene = new b_2();
		// screenState is set before message 21 is queued, so the handler that builds the loading
		// screen reads 17, the main-menu-at-start case.
		GameManager.getInstance().getApp().screenState = 17;
		uiHandler.sendEmptyMessage(21);
		return mainScene;
	}

	@Override
	public void onLoadComplete() {
	}

	/** The menu key opens the current scene's menu as its child scene. */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		final b_2 scene = GameManager.getInstance().getCurrentScene();
		// Only the menu key on a SceneListener scene is handled here. It returns true even when
		// createMenuScene gives null, as the battle's does, so the key is used up without opening
		// anything; any other key or scene goes to the base activity.
		if (keyCode == KeyEvent.KEYCODE_MENU && scene instanceof SceneListener) {
			final org.anddev.andengine.d.d.b.a_2 menu = ((SceneListener) scene).createMenuScene();
			if (menu != null) {
				scene.a(menu, false, true, true);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** Plays the music when the music setting is on. */
	public static void pauseMusicIfDisabled(final org.anddev.andengine.a.b.a pMusic) {
		// The music is recorded even when the setting is off, so a later toggleMusic starts this
		// one: with musicOn false nothing plays now, and the next toggle plays it.
		music = pMusic;
		if (GameManager.getInstance().getApp().musicOn) {
			pMusic.play();
		}
	}

	/** Plays the sound when the sound setting is on. */
	public static void pauseMusicIfDisabled(final org.anddev.andengine.a.a.a pSound) {
		// Sounds are not recorded, so toggleSound affects only later calls, never a sound already
		// playing.
		if (GameManager.getInstance().getApp().soundOn) {
			pSound.play();
		}
	}

	public static void stopMusic(final org.anddev.andengine.a.b.a pMusic) {
		// The static music reference is kept, so toggleMusic can still resume this music later.
		pMusic.pause();
	}

	public static void toggleMusic() {
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		// The flag is flipped and saved before the music is touched; with no music passed yet,
		// only the flag changes. Example: musicOn true becomes false, is saved, and the last music
		// is paused.
		app.musicOn = !app.musicOn;
		app.saveMusic();
		if (music != null && app.musicOn) {
			music.play();
		} else if (music != null) {
			music.pause();
		}
	}

	public static void toggleSound() {
		final AlvonixTDApp app = GameManager.getInstance().getApp();
		app.soundOn = !app.soundOn;
		app.saveSound();
	}

	/** The chapter (map) being played, 1..9. */
	public static int getChapter() {
		return GameManager.getInstance().getApp().chapter;
	}

	/** Reports the scene shown (message 10 with its id under "scene"). */
	public final void showScene(final int pSceneId) {
		// The id goes through the handler's queue, so it is acted on later on the handler's
		// thread, not inside this call.
		final Message msg = uiHandler.obtainMessage(10);
		msg.getData().putInt("scene", pSceneId);
		uiHandler.sendMessage(msg);
	}

	/** Buys shop item 1..5 (message 14 with its index under "index"). */
	public final void setCurrentIndex(final int pIndex) {
		final Message msg = uiHandler.obtainMessage(14);
		msg.getData().putInt("index", pIndex);
		uiHandler.sendMessage(msg);
	}

	public final String getVersionName() throws PackageManager.NameNotFoundException {
		// NameNotFoundException is passed to the caller, which must catch or declare it.
		return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	}

	/** The loading screen's tasks, by screenState: 16 battle, 17 main menu at start, 18 world map,
	 * 19 skill screen, 22 info screen, 23/24 back from the info screen. */
	final void loadBattle() {
		// Each load method builds a new task per call and only starts it; no result comes back
		// here.
		new StartupLoadTaskF(this).execute();
	}

	final void loadMainMenu() {
		new StartupLoadTaskA(this).execute();
	}

	final void loadWorldMap() {
		new StartupLoadTaskB(this).execute();
	}

	final void loadSkillScreen() {
		new StartupLoadTaskC(this).execute();
	}

	final void loadSplash() {
		// Starts the same StartupLoadTaskA as loadMainMenu, so both run the same loading work.
		new StartupLoadTaskA(this).execute();
	}

	final void loadInfoScreen() {
		new StartupLoadTaskE(this).execute();
	}

	final void loadFromInfoScreen() {
		new StartupLoadTaskD(this).execute();
	}
}
