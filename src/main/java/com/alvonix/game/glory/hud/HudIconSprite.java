/*
 * Wave icon sprite: a qualifying touch goes to the battle scene, which starts the battle when idle
 * and otherwise calls the next wave early.
 */
package com.alvonix.game.glory.hud;

import org.anddev.andengine.f.a.a_2;

/**
 * The wave icon: the first tap starts the battle, later taps call the next wave early.
 */
final class HudIconSprite extends org.anddev.andengine.d.f.d {

	final HudController controller;

	HudIconSprite(HudController pController, org.anddev.andengine.opengl.c.e.b pRegion) {
		super(0, 0, pRegion);
		controller = pController;
	}

	@Override
	public final boolean a(a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Unqualified events and a disabled controller both return false, leaving the touch
		// unhandled.
		if (!pTouchEvent.f() || !controller.enabled) {
			return false;
		}
		if (controller.battleScene.idle) {
			controller.battleScene.startBattle();
		} else {
			controller.battleScene.callWaveEarly();
		}
		return true;
	}
}
