/*
 * Builds a two-sprite scene from the scenery pack alone. backdrop comes from atlas item 10 and
 * sign from item 9, both built with the arguments 4 and 2 and both passed to this scene's own
 * c(...). backdrop gets the same nested 1.5F construction the other scenes use, while sign gets a
 * single 150L with true.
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

public final class SignScene extends a_2
{
	 d backdrop;
	 a sign;

	public SignScene()
	{
		GameState context = GameState.getInstance();
        h signAtlas = (h)context.sceneryPack.get(1);
        c_2 texture = (c_2)context.sceneryPack.get(0);

        i atlasItem = signAtlas.a(10);
        new c(texture, atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 4, 2);
        backdrop = new d(0.0F, 0.0F, atlasItem.p());
        c(backdrop);

        atlasItem = signAtlas.a(9);
        c signTile = new c(texture, atlasItem.f(), atlasItem.g(), atlasItem.d(), atlasItem.e(), 4, 2);
        sign = new a(0.0F, 0.0F, signTile.r());
        c(sign);
        backdrop.b(666.0F, 315.0F);
        backdrop.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.5F, 0.0F, 1.0F), 
          new org.anddev.andengine.d.a.a(1.5F, 1.0F, 0.0F))));
        sign.b(160.0F, 284.0F);
        sign.f(1.0F);
        sign.a(150L, true);
	}
}
