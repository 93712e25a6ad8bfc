/*
 * Builds one scene from extraSceneryPack items 3 and 2 plus three sprites sharing effect atlas
 * item 75. Each pack is read as the atlas at element 1 and the texture at element 0. backdrop and
 * sign go through this scene's own c(...), while tree, cloud and bush go to GameManager's LAYER_2.
 * Each of the four animated sprites gets a long array whose length equals its last index minus its
 * first plus one.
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

public final class TreeScene extends a_2 {
	 d backdrop;
	 a sign;
	 a tree;
	 a cloud;
	 a bush;

	public TreeScene() {
		GameState context = GameState.getInstance();
		h backdropAtlas = (h) context.extraSceneryPack.get(1);
		c_2 texture = (c_2) context.extraSceneryPack.get(0);

		i atlasItem = backdropAtlas.a(3);
		new c(texture,
				atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 4, 2);
		backdrop = new d(0.0F, 0.0F, atlasItem.p());
		c(backdrop);

		atlasItem = backdropAtlas.a(2);
		c signTile = new c(texture, atlasItem.f(), atlasItem.g(),
				atlasItem.d(), atlasItem.e(), 4, 2);
		sign = new a(0.0F, 0.0F, signTile.r());
		c(sign);

		h signAtlas = (h) context.effectPack.get(1);
		texture = (c_2) context.effectPack.get(0);

		atlasItem = signAtlas.a(75);
		c treeTile = new c(texture, atlasItem.f(),atlasItem.g(), atlasItem.d(), atlasItem.e(), 5, 1);
		// tree, cloud and bush each call treeTile.r() on the single region of item 75, built with
		// 5 and 1.
		tree = new a(0.0F, 0.0F, treeTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(tree);

		cloud = new a(0.0F, 0.0F, treeTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(cloud);

		bush = new a(0.0F, 0.0F, treeTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(bush);

		backdrop.b(10.0F, 214.0F);
		backdrop.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.5F,
				0.0F, 1.0F), new org.anddev.andengine.d.a.a(1.5F, 1.0F, 0.0F))));
		sign.b(478.0F, 72.0F);
		sign.f(1.0F);

		// Seven entries of 160 pair with the index arguments 0 and 6 (6 - 0 + 1 = 7).
		long[] arrayOfLong = {
				160L, 160L,160L,
				160L, 160L,160L,
				160L };
		sign.a(arrayOfLong, 0, 6);
		tree.b(700.0F, 79.0F);
		tree.f(1.0F);
		// Five entries pair with 0 and 4 (4 - 0 + 1 = 5). cloud and bush below reuse the same
		// shape and the value 170.
		arrayOfLong = new long[] {
				170L, 170L,
				170L, 170L,
				170L };
		tree.a(arrayOfLong, 0, 4);

		cloud.b(465.0F, 333.0F);
		cloud.f(1.0F);
		arrayOfLong = new long[] {170L, 170L,
				170L, 170L,170L };
		cloud.a(arrayOfLong, 0, 4);
		bush.b(155.0F, 29.0F);
		bush.f(1.0F);
		arrayOfLong = new long[] {170L, 170L,
				170L, 170L,170L };

		bush.a(arrayOfLong, 0, 4);
	}
}
