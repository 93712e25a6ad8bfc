/*
 * Checks the launch sequence with the Phone harness. After 4.5 seconds the loading MapScene is up;
 * five seconds later MenuScene shows all four buttons in the screen dump, inside the 800x480 frame
 * and registered as touch areas. The second test restarts the game and expects the loading tip to
 * move from tips[0] to tips[1].
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.common.ResourceManager;

import device.Phone;

import org.anddev.andengine.d.f.a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.RobolectricTestRunner;

/** The start job: the launcher's first page opens the game after 4 s, whose loading screen shows a tip, then the main menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void theGameLoadsAndOpensTheMainMenu() {
		final Phone phone = new Phone().start();
		phone.run("wait 4.5");
		final String loading = phone.screen();
		assertTrue(loading, loading.contains("scene MapScene"));
		phone.run("wait 5");
		final String screen = phone.screen();
		assertTrue(screen, screen.contains("scene MenuScene"));
		final MenuScene menu = (MenuScene) GameManager.getInstance().getCurrentScene();
		for (final a button : new a[] { menu.startButton, menu.optionsButton, menu.quitButton, menu.extraButton }) {
			final float[] at = button.e(0, 0);
			assertTrue(screen, screen.contains(Phone.describe(button)));
			// Each button must lie wholly within 800 by 480; for example, one at x 700 with a
			// width of 120 would end at 820 and fail.
			assertTrue(Phone.describe(button), at[0] >= 0 && at[0] + button.f_() <= 800 && at[1] >= 0 && at[1] + button.h() <= 480);
			assertTrue(menu.getTouchAreas().contains(button));
		}
	}

	@Test
	public void theTipAdvancesOnTheNextStart() {
		Phone phone = new Phone().start();
		phone.run("wait 4.5");
		final ResourceManager resources = GameManager.getInstance().getApp().resourceManager;
		assertTrue(phone.screen().contains('"' + resources.tips[0] + '"'));
		phone.quit();
		phone = new Phone().start();
		phone.run("wait 4.5");
		assertTrue(phone.screen().contains('"' + resources.tips[1] + '"'));
	}
}
