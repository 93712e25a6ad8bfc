package org.obvorio.anddev.utils;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.d.b_2;

/**
 * 游戏场景抽象类
 */

public abstract class GameScene extends b_2
		implements org.anddev.andengine.d.d.c, org.anddev.andengine.d.d.d, SceneListener {

	/**
	 * Layer indexes match the order layers are added in the constructor; these fields are not
	 * final.
	 */
	public static int LAYER_0 = 0;
	public static int LAYER_1 = 1;
	public static int LAYER_2 = 2;
	public static int LAYER_3 = 3;
	public static int LAYER_4 = 4;

	public GameScene() {
		this.c(new a_2());
		this.c(new a_2());
		this.c(new a_2());
		this.c(new a_2());
		// The HudLayer must be added fifth so it lands at LAYER_4, which refreshHud casts.
		this.c(new HudLayer());
		this.a((org.anddev.andengine.d.d.c) this);
		this.a((org.anddev.andengine.d.d.d) this);
		this.a(true);
		this.Q();
		// createScene runs before the HUD is initialized and before subclass field initializers.
		this.createScene();
		((HudLayer) this.d(LAYER_4)).fadeIn();
	}

	@Override
	public final boolean a(final org.anddev.andengine.f.a.a_2 pSceneEvent,
			final org.anddev.andengine.d.d.e pTouchArea) {
		boolean handled = true;
		// A down (f()) on an area goes to onActionMove with the touch area, an up (g()) to
		// onActionUp; a move returns false.
		if (pSceneEvent.f()) {
			this.onActionMove(pTouchArea, pSceneEvent);
			return handled;
		} else if (pSceneEvent.g()) {
			this.onActionUp(pSceneEvent);
			return handled;
		} else {
			handled = false;
			return handled;
		}
	}

	@Override
	public boolean a(b_2 pScene, org.anddev.andengine.f.a.a_2 pTouchEvent) {
		boolean handled = true;
		// The scene-level handler ignores moves (h()) but still reports them handled.
		if (!pTouchEvent.h()) {
			if (pTouchEvent.f()) {
				this.onActionDown(pTouchEvent);
			} else if (pTouchEvent.g()) {
				this.onActionUp(pTouchEvent);
			} else {
				handled = false;
			}
		}

		return handled;
	}

	public abstract void onActionDown(final org.anddev.andengine.f.a.a_2 pTouchEvent);

	public abstract void onActionUp(final org.anddev.andengine.f.a.a_2 pTouchEvent);

}
