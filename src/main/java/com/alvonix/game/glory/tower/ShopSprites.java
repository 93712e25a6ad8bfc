/*
 * Builds the shop overlay from shopPack and effectPack. A frame sprite from shopPack tile 1, taken
 * through p(), and a button sprite from tile 0, cut as a 4 by 2 grid, are passed to this object's
 * c(). Two coin sprites from effectPack tile 75, cut as 5 by 1, are passed to c() of GameManager's
 * LAYER_2. Each pack is read as texture at index 0 and sheet at index 1, so GameState's packs must
 * be loaded first.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class ShopSprites extends a_2 {
    org.anddev.andengine.d.f.a coinSprite;
    org.anddev.andengine.d.f.a coinSprite2;
    org.anddev.andengine.d.f.d frameSprite;
    org.anddev.andengine.d.f.a buttonSprite;

    public ShopSprites () {
        // SHOP
        GameState state = GameState.getInstance();
        org.anddev.andengine.e.b.a.a.a.a.i spriteTile2;

        org.anddev.andengine.e.b.a.a.a.a.h spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) state.shopPack.get(1);
        c_2 texture = (c_2) GameState
                .getInstance().shopPack.get(0);
        spriteTile2 = spriteSheet.a(1);

        org.anddev.andengine.opengl.c.e.c texture2 = new org.anddev.andengine.opengl.c.e.c(texture,
                spriteTile2.f(), spriteTile2.g(), spriteTile2.d(),
                spriteTile2.e(), 6, 1);

        // frameSprite takes its region from spriteTile2.p(), not from the 6 by 1 texture2 built
        // just above.
        frameSprite = new org.anddev.andengine.d.f.d(0, 0,
                spriteTile2.p());
        c(frameSprite);

        spriteTile2 = spriteSheet.a(0);

        texture2 = new org.anddev.andengine.opengl.c.e.c(texture,
                spriteTile2.f(), spriteTile2.g(), spriteTile2.d(),
                spriteTile2.e(), 4, 2);
        buttonSprite = new org.anddev.andengine.d.f.a(0, 0,
                texture2.r());
        c(buttonSprite);

        // Variables are reused for effectPack tile 75; both coins share texture2 and each takes
        // its own r().
        spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) state.effectPack.get(1);
        texture = (c_2) state.effectPack.get(0);
        spriteTile2 = spriteSheet.a(75);
        texture2 = new org.anddev.andengine.opengl.c.e.c(texture, spriteTile2.f(), spriteTile2.g(),
                spriteTile2.d(), spriteTile2.e(), 5, 1);

        coinSprite = new org.anddev.andengine.d.f.a(0, 0,
                texture2.r());
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                coinSprite);

        coinSprite2 = new org.anddev.andengine.d.f.a(0, 0,
                texture2.r());
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                coinSprite2);

        frameSprite.b(742, 65);
        // Same construction and values as the IntroSprites corner sprite: (1.5f, 0f, 1f) followed
        // by (1.5f, 1f, 0f).
        frameSprite.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(
                new org.anddev.andengine.d.a.a(1.5f, 0f, 1f), new org.anddev.andengine.d.a.a(1.5f, 1f, 0f))));
        buttonSprite.b(265, 0);
        buttonSprite.f(1);
        buttonSprite.a(150, true);

        coinSprite.b(393, 345);
        coinSprite.f(1);
        // The coins receive 170 and 180 in a(), while the button receives 150; all three get f(1).
        coinSprite.a(170, true);
        coinSprite2.b(67, 0);
        coinSprite2.f(1);
        coinSprite2.a(180, true);


    }
}
