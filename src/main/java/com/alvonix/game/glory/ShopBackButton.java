/*
 * Back button for the shop: every touch is consumed, and one where f() is true plays the click
 * sound, runs a two-step modifier sequence ending in ShopBackButtonListener and refreshes the HUD.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

import org.obvorio.anddev.utils.GameManager;

/**
 * 商店界面的返回按钮
 * 
 */
final class ShopBackButton extends a {
	final ShopScene scene;
	ShopBackButton(ShopScene shopScene, c textureRegion) {
		super(0.0f, 0.0f, textureRegion);
		this.scene = shopScene;
	}
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float touchX, float touchY) {
		if (touchEvent.f()) {
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
			a(new n(new ShopBackButtonListener(this), new m(0.1f, 1.0f, 1.3f), new m(0.1f, 1.3f, 1.0f)));
			GameManager.getInstance().refreshHud();
		}
		return true;
	}
}
