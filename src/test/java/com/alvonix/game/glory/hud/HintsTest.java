/*
 * Drives chapter 1's battle through the device's tap and wait commands to check the first battle's
 * hints. open starts the game, sets level, chapter, tutorial and study flags on the app, then sets
 * screenState and sends a message to the UI handler to open the battle, returning the current
 * scene. One test steps the hint overlay from stage 2 to 5 and sees the tutorial saved as done;
 * the other sees two tips scheduled at once open in turn.
 */
package com.alvonix.game.glory.hud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;

import device.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first battle's hints on the device. */
@RunWith(RobolectricTestRunner.class)
public class HintsTest {

	Phone phone;
	AlvonixTDApp app;

	/** Starts the game and opens this level of chapter 1 with the arrow tower known. */
	GameManager open(int level, boolean tutorialDone) {
		phone = new Phone().start(AlvonixTD.class);
		phone.run("wait 5");
		app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		app.level = level;
		app.chapter = 1;
		app.tutorialDone = tutorialDone;
		app.markStudyFlagged("arrow");
		// The flags must be set before screenState and the handler message, because the battle is
		// built from them when the message is handled; the waits let it load.
		app.screenState = 16;
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(21);
		phone.run("wait 5");
		return (GameManager) org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene();
	}

	@Test
	public void theHintsStepThroughToTheStartButtonWhichSavesTheTutorialAsDone() {
		// the tutorial is not done yet; the arrow tower is known, so only the hints show
		GameManager battle = open(1, false);
		HintOverlay hint = battle.battleScene.hintOverlay;
		// the welcome, then the hint at the wave icon, which waits for the wave
		assertEquals(2, hint.stage);
		phone.run("wait 5");
		// The wave-icon hint does not advance on time alone: after five more seconds it is still
		// stage 2 until the icon at 400, 50 is tapped.
		assertEquals(2, hint.stage);
		phone.run("tap 400 50");
		phone.run("wait 4");
		// the next hints hold the battle and go on at a tap
		assertEquals(3, hint.stage);
		assertNotNull(battle.N());
		phone.run("tap 200 150");
		phone.run("wait 0.5");
		assertEquals(4, hint.stage);
		phone.run("tap 200 150");
		phone.run("wait 9");
		assertEquals(5, hint.stage);
		// The tutorialend flag is set only by the tap on the final hint's button, not by reaching
		// stage 5.
		assertFalse(app.isStudyFlagged("tutorialend"));
		phone.run("tap 400 240");
		assertTrue(app.isStudyFlagged("tutorialend"));
		assertNull(battle.N());
		assertFalse(hint.isVisible());
		phone.run("tap 200 150");
		phone.run("wait 10");
		// After the last hint closes, further taps and time leave the stage at 5.
		assertEquals(5, hint.stage);
		// the level played again shows them no more
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(21);
		phone.run("wait 5");
		assertNull(((GameManager) org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene()).battleScene.hintOverlay);
	}

	@Test
	public void tipsScheduledTogetherOpenOneAfterAnother() {
		// level 3 teaches the range tower and the freeze skill: two tips at once
		GameManager battle = open(3, true);
		phone.run("wait 3");
		SceneTransitions first = (SceneTransitions) battle.battleScene.N();
		phone.run("tap 400 355");
		phone.run("wait 1");
		SceneTransitions second = (SceneTransitions) battle.battleScene.N();
		assertNotNull(second);
		// The second tip is a different SceneTransitions object, opened only after the first one's
		// tap at 400, 355.
		assertFalse(second == first);
		assertNotNull(battle.N());
		phone.run("tap 400 355");
		phone.run("wait 1");
		assertNull(battle.battleScene.N());
		assertNull(battle.N());
	}
}
