/*
 * Builds the intro overlay from introPack and effectPack. A sprite from introPack tile 0 and a top
 * sprite from tile 1, cut as a 3 by 3 grid, are passed to this object's c(). Three sprites from
 * effectPack tile 75, cut as 5 by 1, are passed to c() of GameManager's LAYER_2 instead. Positions
 * and settings are applied only after all five sprites exist.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class IntroSprites extends a_2 {
    org.anddev.andengine.d.f.d cornerSprite;
    org.anddev.andengine.d.f.a topSprite;
    org.anddev.andengine.d.f.a middleSprite;
    org.anddev.andengine.d.f.a upperSprite;
    org.anddev.andengine.d.f.a lowerSprite;

    public IntroSprites () {

        // INTRO
        GameState state = GameState.getInstance();
        // Each pack holds its sprite sheet at index 1 and its texture at index 0; the casts fail
        // if the order differs, and the packs must be loaded before construction.
        org.anddev.andengine.e.b.a.a.a.a.h spriteSheet3 = (org.anddev.andengine.e.b.a.a.a.a.h) state.introPack.get(1);
        c_2 texture3 = (c_2) state.introPack.get(0);
        org.anddev.andengine.e.b.a.a.a.a.i spriteTile3 = spriteSheet3.a(0);

        org.anddev.andengine.opengl.c.e.c texture4;
        org.anddev.andengine.e.b.a.a.a.a.i spriteTile;

        cornerSprite = new org.anddev.andengine.d.f.d(0, 0, spriteTile3.p());
        c(cornerSprite);

        // top
        spriteTile = spriteSheet3.a(1);
        texture4 = new org.anddev.andengine.opengl.c.e.c(texture3, spriteTile.f(), spriteTile.g(),
                spriteTile.d(), spriteTile.e(), 3, 3);
        topSprite = new org.anddev.andengine.d.f.a(0, 0, texture4.r());
        c(topSprite);

        // The same variables are reused for effectPack. One texture4 built from tile 75 feeds all
        // three effect sprites, and each takes its own r().
        spriteSheet3 = (org.anddev.andengine.e.b.a.a.a.a.h) state.effectPack.get(1);
        texture3 = (c_2) state.effectPack.get(0);
        spriteTile3 = spriteSheet3.a(75);
        texture4 = new org.anddev.andengine.opengl.c.e.c(texture3, spriteTile3.f(), spriteTile3.g(),
                spriteTile3.d(), spriteTile3.e(), 5, 1);

        middleSprite = new org.anddev.andengine.d.f.a(0, 0, texture4.r());
        // These three sprites go to the shared scene layer, not to this object's c().
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                middleSprite);

        upperSprite = new org.anddev.andengine.d.f.a(0, 0, texture4.r());
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                upperSprite);

        lowerSprite = new org.anddev.andengine.d.f.a(0, 0, texture4.r());
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                lowerSprite);

        cornerSprite.b(710, 33);
        // The same nested d.a.f, d.a.n and d.a.a construction is used in ShopSprites and
        // UpgradeSprites, here with (1.5f, 0f, 1f) followed by (1.5f, 1f, 0f).
        cornerSprite.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(
                new org.anddev.andengine.d.a.a(1.5f, 0f, 1f), new org.anddev.andengine.d.a.a(1.5f, 1f, 0f))));
        topSprite.b(62, 0);
        topSprite.a(150, true);
        middleSprite.b(180, 358);
        // Each effect sprite gets f(1) and a(150, true); the top sprite gets a(150, true) without
        // f(1).
        middleSprite.f(1);
        middleSprite.a(150, true);
        upperSprite.b(349, 117);
        upperSprite.f(1);
        upperSprite.a(150, true);
        lowerSprite.b(250, 603);
        lowerSprite.f(1);
        lowerSprite.a(150, true);

    }
}
