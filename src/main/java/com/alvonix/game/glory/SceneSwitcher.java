/*
 * The HUD's child scene decides: a MenuScene2 there means both children are cleared, HUD first;
 * otherwise the hold goes on the battle before the menu goes on the HUD, so two calls open and
 * then close the menu.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.d.b_2;

/**
 * The pause menu (message 5): opens MenuScene2 as the HUD's child scene and holds the battle under
 * an empty child scene, or, when the menu is open, closes both so the battle goes on.
 */
final class SceneSwitcher {

	final void transitionTo(final b_2 pScene, final org.anddev.andengine.c.a.a.a pHud) {
		if (pHud.N() instanceof MenuScene2) {
			pHud.clearChildScene();
			pScene.clearChildScene();
		} else {
			final b_2 hold = new b_2();
			hold.L();
			pScene.a(hold, false, true, true);
			pHud.a(new MenuScene2(), false, true, true);
		}
	}
}
