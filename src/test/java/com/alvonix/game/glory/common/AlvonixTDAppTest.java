/*
 * Tests AlvonixTDApp's saved state under Robolectric, using the application instance directly with
 * no screens. They check that progress, music, sound and score survive a save followed by a fresh
 * onCreate or loadScore. They also check that the two study-flag accessor pairs read the same
 * marks, that level types keep the last value set for each level, and how levelCompleted and level
 * map onto four-level chapters.
 */
package com.alvonix.game.glory.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvonix.game.glory.AlvonixTDApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlvonixTDAppTest {

	private final AlvonixTDApp app = (AlvonixTDApp) RuntimeEnvironment.getApplication();

	@Test
	public void progressMusicAndSoundAreReadBackOnTheNextStart() {
		// The defaults of a fresh install: level 1 open, music and sound on.
		assertEquals(1, app.levelCompleted);
		assertTrue(app.musicOn);
		assertTrue(app.soundOn);
		app.levelCompleted = 7;
		app.musicOn = false;
		app.soundOn = false;
		app.saveLevel();
		app.saveMusic();
		app.saveSound();
		// The fields are reset in memory, so only the reload can bring back the saved values.
		app.levelCompleted = 1;
		app.musicOn = true;
		app.soundOn = true;
		app.onCreate();
		assertEquals(7, app.levelCompleted);
		assertFalse(app.musicOn);
		assertFalse(app.soundOn);
	}

	@Test
	public void scoreIsSavedAndLoaded() {
		app.loadScore();
		// A fresh score starts at 2000.
		assertEquals(2000, app.gameScore);
		app.gameScore = 1234;
		app.saveScore();
		app.gameScore = 0;
		app.loadScore();
		assertEquals(1234, app.gameScore);
	}

	@Test
	public void bothStudyFlagPairsShareTheirMarks() {
		assertFalse(app.isStudied("tornado"));
		app.markStudied("tornado");
		assertTrue(app.isStudyFlagged("tornado"));
		app.markStudyFlagged("range");
		assertTrue(app.isStudied("range"));
		assertFalse(app.isStudied("magic"));
	}

	@Test
	public void levelTypesAreKeptPerLevel() {
		assertEquals(0, app.getLevelType(3));
		app.setLevelType(3, 5);
		// The second value set for level 3 replaces the first.
		app.setLevelType(3, 2);
		app.setLevelType(4, 6);
		assertEquals(2, app.getLevelType(3));
		assertEquals(6, app.getLevelType(4));
	}

	@Test
	public void pagesHoldFourLevels() {
		app.levelCompleted = 5;
		// Five completed levels span chapters 1 and 2 at four per chapter; 36 fills nine chapters,
		// and 37 falls outside them, giving -1.
		assertEquals(2, app.getOpenChapterCount());
		app.levelCompleted = 36;
		assertEquals(9, app.getOpenChapterCount());
		app.levelCompleted = 37;
		assertEquals(-1, app.getOpenChapterCount());
		app.level = 1;
		assertEquals(1, app.getLevelChapter());
		app.level = 5;
		// Level 5 is the first level of chapter 2.
		assertEquals(2, app.getLevelChapter());
	}
}
