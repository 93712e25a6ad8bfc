/*
 * Builds the offers overlay on a given scene: a banner from region 16 of the offers atlas, a
 * six-part animation from region 15, and an OfferButton. All three are placed and added to
 * LAYER_3. Outside debugMode it makes a no-argument call to com.tapjoy.e.a and then passes the
 * shared PointsReceiver to the same class.
 */
package com.alvonix.game.glory.offers;

import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class OffersHud {

	d banner;
	org.anddev.andengine.d.f.a animation;
	public org.anddev.andengine.d.c.c offerButton;

	public OffersHud(b_2 scene) {

		// Entry 1 of offersPack is the atlas and entry 0 its texture; both the banner and the
		// animation take their regions from it.
		h bufferTextureAtlas = (h) GameState.getInstance().offersPack.get(1);
		i offerRegion = bufferTextureAtlas.a(16);
		banner = new d(0.0F, 0.0F, offerRegion.p());

		banner.h(121.0F);
		banner.i(119.0F);

		c_2 bufferTexture = (c_2) GameState.getInstance().offersPack.get(0);
		offerRegion = bufferTextureAtlas.a(15);
		// Region 15's four values plus 6 and 1 make the tiled region the animation draws from.
		org.anddev.andengine.opengl.c.e.c tiledTextureRegion = new org.anddev.andengine.opengl.c.e.c(bufferTexture, offerRegion.f(),
				offerRegion.g(), offerRegion.d(), offerRegion.e(), 6, 1);
		animation = new org.anddev.andengine.d.f.a(0, 0, tiledTextureRegion.r());
		// Six durations, one for each of the 6 parts above: the first lasts 1200 and the other
		// five 130 each.
		long[] animate = new long[] { 1200, 130, 130, 130, 130, 130 };
		animation.a(animate, 0, 5);
		animation.h(40);
		animation.i(39);

		offerButton = new OfferButton(this);
		offerButton.g(0F);
		// The button is passed to scene.b here and is also added to LAYER_3 below.
		scene.b(offerButton);
		// The banner and the button are each placed at x 0, with y set to 480 minus their own h()
		// value.
		banner.b(0.0F, 480F - banner.h());
		// This reads banner.v() after the banner has been placed, then puts the animation 14
		// across and 52 beyond that value.
		animation.b(14F, (banner.v() + 52F));
		offerButton.b(0.0F, 480F - offerButton.h());
		scene.d(GameScene.LAYER_3).c(banner);
		scene.d(GameScene.LAYER_3).c(animation);
		scene.d(GameScene.LAYER_3).c(offerButton);
		// In debugMode neither call is made, so PointsReceiver gets no points through this path.
		if (!AlvonixTDApp.debugMode) {
			com.tapjoy.e.a();
			com.tapjoy.e.a(PointsReceiver.getInstance());
		}

	}
}
