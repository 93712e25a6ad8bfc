/*
 * Checks the main menu end to end through the Phone harness: where each button leads, that the
 * music and sound switches persist across a simulated restart, and that offer-wall points reach
 * the saved score. Between button checks, backToMenu returns to the menu by sending message 4
 * through uiHandler. That is the same path the other screens' back buttons use, so each button is
 * tapped on a freshly shown menu.
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvonix.game.glory.common.GameState;

import device.Phone;

import org.anddev.andengine.d.e.b;
import org.anddev.andengine.d.f.a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main menu: its buttons lead to their screens, its switches hold across a restart, offers pay. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private Phone phone;

	@Test
	public void eachButtonLeadsToItsScreen() {
		start();
		tap(menu().startButton);
		assertShows("wait 3", "scene GameScene2");
		tap(backToMenu().quitButton);
		assertShows("wait 3", "scene BattleScreen");
		assertTrue(AlvonixTD.getInstance().pausePending);
		tap(backToMenu().optionsButton);
		// The options button shows MapScene first, which gives way to MainMenuScene within five
		// more seconds.
		assertShows("wait 1.8", "scene MapScene");
		assertShows("wait 5", "scene MainMenuScene");
		tap(backToMenu().extraButton);
		// The extra button opens a dialog, and the music must not be playing while it is up.
		assertShows("wait 1", "dialog");
		assertFalse(GameState.getInstance().musicTrack.isPlaying());
	}

	@Test
	public void theSwitchesAreSavedAndObeyedAfterARestart() {
		start();
		final MenuScene menu = menu();
		// Touch areas 4 and 5 are taken as the music and sound switches, so this depends on the
		// order in which the menu registers them.
		final a music = (a) menu.getTouchAreas().get(4);
		final a sound = (a) menu.getTouchAreas().get(5);
		tap(music);
		tap(sound);
		final String prefs = phone.run("prefs");
		assertTrue(prefs, prefs.contains("music = false") && prefs.contains("sound = false"));
		assertFalse(GameState.getInstance().musicTrack.isPlaying());
		phone.quit();
		// a new process reads its settings again
		GameManager.getInstance().getApp().onCreate();
		start();
		final MenuScene again = menu();
		final a musicAgain = (a) again.getTouchAreas().get(4);
		// Both switches come back in the state they were left in before the quit.
		assertEquals(0, musicAgain.O().q());
		assertEquals(0, ((a) again.getTouchAreas().get(5)).O().q());
		assertFalse(GameState.getInstance().musicTrack.isPlaying());
		tap(musicAgain);
		assertEquals(1, musicAgain.O().q());
		assertTrue(GameState.getInstance().musicTrack.isPlaying());
		// Sound is still off, so the start tap must not play the tap sound and the count stays the
		// same.
		final int taps = GameState.getInstance().tapSound.getPlayCount();
		tap(again.startButton);
		assertEquals(taps, GameState.getInstance().tapSound.getPlayCount());
	}

	@Test
	public void offerPointsAreAddedToTheSavedScore() {
		// 5000 is saved before start and 300 offer points are pending, so starting must merge them
		// into 5300.
		RuntimeEnvironment.getApplication().getSharedPreferences("zendroidtd.scr", Context.MODE_PRIVATE).edit()
				.putInt("gamescore", 5000).commit();
		com.tapjoy.e.earn(300);
		start();
		final SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("zendroidtd.scr",
				Context.MODE_PRIVATE);
		assertEquals(5300, saved.getInt("gamescore", 0));
		final int shown = com.tapjoy.e.wallShown;
		phone.tap(60, 440);
		assertEquals(shown + 1, com.tapjoy.e.wallShown);
	}

	private void start() {
		phone = new Phone().start();
		assertShows("wait 8", "scene MenuScene");
	}

	private static MenuScene menu() {
		return (MenuScene) GameManager.getInstance().getCurrentScene();
	}

	/** What the other screens' back buttons send. */
	private MenuScene backToMenu() {
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(4);
		assertShows("wait 2", "scene MenuScene");
		return menu();
	}

	private void tap(final b button) {
		final float[] at = button.e(button.f_() / 2, button.h() / 2);
		phone.tap(at[0], at[1]);
		// A short wait so the tap is processed before the next step runs.
		phone.run("wait 0.3");
	}

	private void assertShows(final String wait, final String part) {
		phone.run(wait);
		final String screen = phone.screen();
		assertTrue(screen, screen.contains(part));
	}
}
