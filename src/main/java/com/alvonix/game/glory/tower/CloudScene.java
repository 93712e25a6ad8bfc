/*
 * Builds a scene entirely from GameState's scenery and effect packs, each read as the atlas at
 * element 1 and the texture at element 0. backdrop comes from scenery item 11. sign, tree and
 * cloud share one region of effect item 75. Unlike the similar scenes, all four are passed to this
 * scene's own c(...) and none to a GameManager layer, which is why GameManager is not imported.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class CloudScene extends a_2
{
	 d backdrop;
	 a sign;
	 a tree;
	 a cloud;

	public CloudScene()
	{
		GameState context = GameState.getInstance();
        h backdropAtlas = (h)context.sceneryPack.get(1);
        c_2 texture = (c_2)context.sceneryPack.get(0);

        i atlasItem = backdropAtlas.a(11);
        new c(
        		texture, atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 4, 2);
        backdrop = new d(0.0F, 0.0F, atlasItem.p());
        c(backdrop);

        h signAtlas = (h)context.effectPack.get(1);
        texture = (c_2)context.effectPack.get(0);

        // Item 75 is built with 5 and 1 here, the same as in every other scene in this package
        // that uses it.
        atlasItem = signAtlas.a(75);
        c signTile = new c(texture, atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 5, 1);
        sign = new a(0.0F, 0.0F, signTile.r());
        c(sign);
        tree = new a(0.0F, 0.0F, signTile.r());
        c(tree);
        cloud = new a(0.0F, 0.0F, signTile.r());
        c(cloud);
        backdrop.b(671.0F, 96.0F);
        backdrop.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.5F, 0.0F, 1.0F), 
          new org.anddev.andengine.d.a.a(1.5F, 1.0F, 0.0F))));
        sign.b(450.0F, 345.0F);
        sign.f(1.0F);
        sign.a(170L, true);
        tree.b(351.0F, 175.0F);
        tree.f(1.0F);
        tree.a(160L, true);
        // -10 is the only negative value passed to b(...) in this scene.
        cloud.b(160.0F, -10.0F);
        cloud.f(1.0F);
        cloud.a(150L, true);
	}
}
