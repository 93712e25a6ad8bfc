/*
 * Prepares two animated sprites from entries 5 and 6 of the splash texture atlas, places them at
 * fixed positions and starts each over its frame range at 170 per frame. The per-frame update only
 * delegates to the parent.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class SplashAnimation extends a_2 {

    public org.anddev.andengine.d.f.a topSprite;
    public org.anddev.andengine.d.f.a bottomSprite;

    public SplashAnimation() {

        final GameState res = GameState.getInstance();

        final org.anddev.andengine.e.b.a.a.a.a.h aTextureAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) res.splashTextures.get(1);
        final c_2 ftexture = (c_2) res.splashTextures.get(0);

        // Index 1 of splashTextures must be the atlas type and index 0 must be c_2, or the casts
        // above throw.
        final org.anddev.andengine.e.b.a.a.a.a.i aTextureRegion = aTextureAtlas.a(5);
        final org.anddev.andengine.opengl.c.e.c aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                aTextureRegion.f(),
                aTextureRegion.g(),
                aTextureRegion.d(),
                aTextureRegion.e(), 5, 2);

        topSprite = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());

        final org.anddev.andengine.e.b.a.a.a.a.i bTextureRegion = aTextureAtlas.a(6);
        final org.anddev.andengine.opengl.c.e.c bTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                bTextureRegion.f(),
                bTextureRegion.g(),
                bTextureRegion.d(),
                bTextureRegion.e(), 5, 2);

        bottomSprite = new org.anddev.andengine.d.f.a(0, 0, bTextureRegionLibrary.r());


        // Positions are fixed numbers, so they do not follow screen size.
        topSprite.b(20, 309);
        // Each array holds one 170 entry per index from the start to the end argument: 8 entries
        // for frames 0 to 7, and 9 entries for frames 0 to 8.
        long[] duration1 = {170,170,170,170,170,170,170,170};
        topSprite.a(duration1, 0, 7);
        bottomSprite.b(240, 178);
        long[] duration2 = {170,170,170,170,170,170,170,170,170};
        bottomSprite.a(duration2, 0, 8);

    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
    }
}
