/*
 * Builds the upgrades overlay. A frame from introPack tile 2 and a badge from tile 3, both taken
 * through p(), are passed to this object's c(). Two coin sprites from effectPack tile 75, cut as 5
 * by 1, are passed to c() of GameManager's LAYER_2. Packs are read as texture at index 0 and sheet
 * at index 1, so they must be loaded before construction.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class UpgradeSprites extends a_2 {
    org.anddev.andengine.d.f.a coinSprite;
    org.anddev.andengine.d.f.a coinSprite2;
    org.anddev.andengine.d.f.d frameSprite;
    org.anddev.andengine.d.f.d badgeSprite;

    public UpgradeSprites() {

        // UPGRADES
        GameState state = GameState.getInstance();
        org.anddev.andengine.e.b.a.a.a.a.i spriteTile3;

        org.anddev.andengine.e.b.a.a.a.a.h spriteSheet2 = (org.anddev.andengine.e.b.a.a.a.a.h) state.introPack.get(1);
        c_2 texture2 = (c_2) state.introPack.get(0);

        // frame
        spriteTile3 = spriteSheet2.a(2);
        org.anddev.andengine.opengl.c.e.c texture3 = new org.anddev.andengine.opengl.c.e.c(texture2,
                spriteTile3.f(), spriteTile3.g(), spriteTile3.d(), spriteTile3.e(), 5, 1);
        // frameSprite uses spriteTile3.p() directly, not the 5 by 1 texture3 built just above.
        frameSprite = new org.anddev.andengine.d.f.d(0, 0,
                spriteTile3.p());
        c(frameSprite);

        // badge
        spriteTile3 = spriteSheet2.a(3);
        badgeSprite = new org.anddev.andengine.d.f.d(0, 0,
                spriteTile3.p());
        c(badgeSprite);

        // Variables are reused for effectPack tile 75; both coins share texture3 and each takes
        // its own r().
        spriteSheet2 = (org.anddev.andengine.e.b.a.a.a.a.h) state.effectPack.get(1);
        texture2 = (c_2) state.effectPack.get(0);
        spriteTile3 = spriteSheet2.a(75);
        texture3 = new org.anddev.andengine.opengl.c.e.c(texture2, spriteTile3.f(), spriteTile3.g(),
                spriteTile3.d(), spriteTile3.e(), 5, 1);

        coinSprite = new org.anddev.andengine.d.f.a(0, 0, texture3.r());
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                coinSprite);

        coinSprite2 = new org.anddev.andengine.d.f.a(0, 0, texture3.r());
        GameManager.getInstance().d(GameScene.LAYER_2).c(
                coinSprite2);

        frameSprite.b(360, 343);
        frameSprite.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(
                new org.anddev.andengine.d.a.a(1.5f, 0f, 1f), new org.anddev.andengine.d.a.a(1.5f, 1f, 0f))));
        badgeSprite.b(417, 217);
        // The badge uses the same nested construction as the frame but with (1.2f, 0f, 0.8f)
        // followed by (1.7f, 0.8f, 0f).
        badgeSprite.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(
                new org.anddev.andengine.d.a.a(1.2f, 0f, 0.8f), new org.anddev.andengine.d.a.a(1.7f, 0.8f, 0f))));

        coinSprite.b(285, 47);
        coinSprite.f(1);
        // Both coins get f(1) and a(180, true), at different positions.
        coinSprite.a(180, true);
        coinSprite2.b(717, 206);
        coinSprite2.f(1);
        coinSprite2.a(180, true);

    }
}
