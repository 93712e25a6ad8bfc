/*
 * Assembles one scene from two GameState packs, each read as the atlas h at element 1 and the
 * texture c_2 at element 0, so both elements must be loaded before construction. backdrop comes
 * from scenery atlas item 8. sign, tree and cloud are all built on one region of effect atlas item
 * 75. Only backdrop and cloud go through this scene's own c(...); sign and tree go to
 * GameManager's LAYER_2, so that layer must exist first.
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

public final class BannerScene extends a_2
{
	 d backdrop;
	 a sign;
	 a tree;
	 a cloud;

	public BannerScene()
	{
		GameState context = GameState.getInstance();
        h backdropAtlas = (h)context.sceneryPack.get(1);
        c_2 texture = (c_2)context.sceneryPack.get(0);

        i atlasItem = backdropAtlas.a(8);
        new c(
        		texture, atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 5, 1);
        // backdrop is built straight from atlasItem.p() rather than from a c region, so the 5 and
        // 1 passed to c just above do not reach it.
        backdrop = new d(0.0F, 0.0F, atlasItem.p());
        c(backdrop);

        h signAtlas = (h)context.effectPack.get(1);
        texture = (c_2)context.effectPack.get(0);
        atlasItem = signAtlas.a(75);
        c signTile = new c(texture, atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 5, 1);
        // sign, tree and cloud each call signTile.r() on the same c region of item 75. They differ
        // only in the values they are given below, with first arguments 160, 170 and 180.
        sign = new a(0.0F, 0.0F, signTile.r());
        // sign and tree go to GameManager's LAYER_2; only cloud goes through this scene's own
        // c(...).
        GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(sign);
        tree = new a(0.0F, 0.0F, signTile.r());
        GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(tree);
        cloud = new a(0.0F, 0.0F, signTile.r());
        c(cloud);
        backdrop.b(727.0F, 219.0F);
        backdrop.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.5F, 0.0F, 1.0F), new org.anddev.andengine.d.a.a(1.5F, 1.0F, 0.0F))));
        sign.b(167.0F, 370.0F);
        sign.f(1.0F);
        sign.a(160L, true);
        tree.b(380.0F, 53.0F);
        tree.f(1.0F);
        tree.a(170L, true);
        cloud.b(642.0F, 269.0F);
        cloud.f(1.0F);
        cloud.a(180L, true);
	}
}
