/*
 * Handler for a level file's root tag; it keeps its LevelScene but reads nothing from the tag's
 * attributes.
 */
package com.alvonix.game.glory.hud;

import org.xml.sax.Attributes;

/**
 * Handles the "level" tag that holds a level file's entities. The map always fills the 800x480
 * screen, so its attributes are not used.
 */
final class LevelTagHandler implements org.anddev.andengine.g.b {

	final LevelScene levelScene;

	LevelTagHandler(LevelScene levelscene1) {
		levelScene = levelscene1;
	}

	@Override
	public final void a(Attributes attributes) {
	}
}
