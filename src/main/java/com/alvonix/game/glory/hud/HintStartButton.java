/*
 * Sprite on the last hint. A touch for which f() holds passes the button to the battle scene's
 * c(), dismisses the hint and records the tutorial's end through markStudyFlagged and
 * tutorialDone.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.f.a.a_2;

/**
 * The last hint's start button: ends the hints, lets the battle go on and saves the tutorial as
 * done.
 */
final class HintStartButton extends org.anddev.andengine.d.f.d {
	final HintOverlay owner;

	HintStartButton(final HintOverlay owner, final org.anddev.andengine.opengl.c.e.b region) {
		super(0, 0, region);
		this.owner = owner;
	}

	@Override
	public final boolean a(final a_2 event, final float localX, final float localY) {
		if (event.f()) {
			final BattleScene hud = GameManager.getInstance().battleScene;
			hud.c((org.anddev.andengine.d.d.e) this);
			hud.dismissHint();
			hud.app.markStudyFlagged("tutorialend");
			// What the next battle reads, as GameScene2.endTutorial keeps it.
			hud.app.tutorialDone = true;
			return true;
		}
		// Other touches return false instead of reaching the sprite's default handling.
		return false;
	}
}
