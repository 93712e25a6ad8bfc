package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

import org.obvorio.anddev.utils.GameManager;

/**
 * Touch handling for the world map's (GameScene2) close button; it reacts only while the map's ready flag is
 * false.
 */
final class CloseButton extends a {
	//GameScene2的this
	final GameScene2 screen;
	
	CloseButton(GameScene2 panel, c textureRegion) {
		super(0f, 0f, textureRegion);
		this.screen = panel;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float touchX, float touchY) {
		// Once the panel is ready, false is returned so the touch is left to other handlers.
		if (!this.screen.ready) {
			if (touchEvent.f()) {
				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
				a(new n(new CloseButtonListener(this), new m(0.1f, 1.0f, 1.3f), new m(0.1f, 1.3f, 1.0f)));
				GameManager.getInstance().refreshHud();
				// The flag is set after the sequence has started, so CloseButtonListener is
				// already attached when pausePending becomes visible.
				this.screen.pausePending = true;
			}
			return true;
		}
		return false;
	}
}
