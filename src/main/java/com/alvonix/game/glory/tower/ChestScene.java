/*
 * Builds one scene from extraSceneryPack and effectPack, reading each pack as the atlas at element
 * 1 and the texture at element 0. backdrop and sign go through this scene's own c(...), so they
 * belong to this scene. tree, cloud and bush are handed to GameManager's LAYER_2, which must be
 * reachable before construction. Each of sign, tree, cloud and bush gets a long array plus two
 * index arguments, not the single long and flag used in the scenery-pack scenes.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Backdrop (item 1) and sign (item 0) come from extraSceneryPack. Three further sprites use effect
 * atlas item 75 and go to LAYER_2.
 */
public final class ChestScene extends a_2 {
	 d backdrop;
	 a sign;
	 a tree;
	 a cloud;
	 a bush;

	public ChestScene() {
		GameState context = GameState.getInstance();
		h backdropAtlas = (h) context.extraSceneryPack.get(1);
		c_2 texture = (c_2) context.extraSceneryPack.get(0);

		i atlasItem = backdropAtlas.a(1);
		new c(texture, atlasItem.f(), atlasItem.g(), atlasItem
				.d(), atlasItem.e(), 4, 2);
		backdrop = new d(0.0F, 0.0F, atlasItem.p());
		c(backdrop);

		atlasItem = backdropAtlas.a(0);
		c signTile = new c(texture, atlasItem.f(), atlasItem.g(), atlasItem
				.d(), atlasItem.e(), 4, 2);
		sign = new a(0.0F, 0.0F, signTile.r());
		c(sign);

		h signAtlas = (h) context.effectPack.get(1);
		texture = (c_2) context.effectPack.get(0);

		atlasItem = signAtlas.a(75);
		c treeTile = new c(texture, atlasItem.f(), atlasItem.g(), atlasItem
				.d(), atlasItem.e(), 5, 1);
		// tree, cloud and bush each call treeTile.r() on the one c region of effect item 75, which
		// is built with the arguments 5 and 1.
		tree = new a(0.0F, 0.0F, treeTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(tree);

		cloud = new a(0.0F, 0.0F, treeTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(cloud);

		bush = new a(0.0F, 0.0F, treeTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(bush);

		backdrop.b(367.0F, 420.0F);
		backdrop.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.5F, 0.0F, 1.0F), 
		  new org.anddev.andengine.d.a.a(1.5F, 1.0F, 0.0F))));

		sign.b(332.0F, 177.0F);
		sign.f(1.0F);

		// Seven entries pair with the index arguments 0 and 6 passed next, since 6 - 0 + 1 = 7.
		long[] arrayOfLong = {
				150L, 150L,
				150L, 150L,
				150L, 150L,
				150L };
		sign.a(arrayOfLong, 0, 6);
		tree.b(143.0F, 181.0F);
		tree.f(1.0F);
		// Five entries pair with 0 and 4 (4 - 0 + 1 = 5). cloud and bush below repeat the same
		// array shape and values.
		arrayOfLong = new long[] {
				170L, 170L,
				170L, 170L,
				170L };
		tree.a(arrayOfLong, 0, 4);

		cloud.b(633.0F, 68.0F);
		cloud.f(1.0F);
		arrayOfLong = new long[] {
				170L, 170L,
				170L, 170L,
				170L };

		cloud.a(arrayOfLong, 0, 4);

		bush.b(636.0F, 189.0F);
		bush.f(1.0F);
		arrayOfLong = new long[] {
				170L, 170L,
				170L, 170L,
				170L };
		bush.a(arrayOfLong, 0, 4);
	}
}
