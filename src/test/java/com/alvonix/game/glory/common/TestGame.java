/*
 * Minimal engine activity for tests: onLoadEngine returns a landscape engine from
 * GameManager.createEngine, onLoadResources hands this activity to GameManager.init, the scene is
 * empty and load completion does nothing.
 */
package com.alvonix.game.glory.common;

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.obvorio.anddev.utils.GameManager;
import org.robolectric.Robolectric;

/** Starts the engine stand-in the way the game's activity will: createEngine, then GameManager.init. */
public final class TestGame extends BaseGameActivity {

	/** A started game; GameManager holds it as its context. */
	static TestGame start() {
		return Robolectric.buildActivity(TestGame.class).create().get();
	}

	@Override
	public org.anddev.andengine.c.a_2 onLoadEngine() {
		return GameManager.createEngine(org.anddev.andengine.c.c.b.LANDSCAPE);
	}

	@Override
	public void onLoadResources() {
		GameManager.getInstance().init(this);
	}

	@Override
	public org.anddev.andengine.d.d.b_2 onLoadScene() {
		return new org.anddev.andengine.d.d.b_2();
	}

	@Override
	public void onLoadComplete() {
	}
}
