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

	@Test
	public void theHintsStepThroughToTheStartButtonWhichSavesTheTutorialAsDone() {
		Phone phone = new Phone().start(AlvonixTD.class);
		phone.run("wait 5");
		AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		app.towerCountA = 1;
		app.towerCountB = 1;
		// the tutorial is not done yet; the arrow tower is known, so only the hints show
		app.vibrationOn = false;
		app.markStudyFlagged("arrow");
		app.screenState = 16;
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(21);
		phone.run("wait 5");
		GameManager battle = (GameManager) org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene();
		HintOverlay hint = battle.battleScene.hintOverlay;
		// the welcome, then the hint at the wave icon, which waits for the wave
		assertEquals(2, hint.stage);
		phone.run("wait 5");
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
		assertFalse(app.isStudyFlagged("tutorialend"));
		phone.run("tap 400 240");
		assertTrue(app.isStudyFlagged("tutorialend"));
		assertNull(battle.N());
		assertFalse(hint.isVisible());
		phone.run("tap 200 150");
		phone.run("wait 10");
		assertEquals(5, hint.stage);
		// the level played again shows them no more
		AlvonixTD.getInstance().uiHandler.sendEmptyMessage(21);
		phone.run("wait 5");
		assertNull(((GameManager) org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene()).battleScene.hintOverlay);
	}
}
