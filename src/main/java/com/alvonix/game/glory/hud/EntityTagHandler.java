/*
 * Builds one sprite for each element that LevelScene.load registers this handler for under the
 * name "entity". The x, y, width and height attributes give the sprite's box, and its image comes
 * from region 9 of the second effectPack entry. Each sprite is appended to LevelScene.effects and
 * handed to the manager's LAYER_0. That effects list is what LevelScene.showEffects and
 * hideEffects later walk.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;

import org.obvorio.anddev.utils.GameScene;
import org.xml.sax.Attributes;

final class EntityTagHandler implements org.anddev.andengine.g.b {
    
	/**
	 * The scene whose effects list receives every sprite this handler builds; it is set once in
	 * the constructor.
	 */
	final LevelScene levelScene;

    EntityTagHandler(LevelScene levelscene1) {
        levelScene = levelscene1;
    }

    @Override
    public final void a(Attributes attributes) {
        // All four values are read as ints, so the sprite's box is whole-number coordinates taken
        // straight from the level file.
        int x = org.anddev.andengine.h.h.c(attributes, "x");
        int y = org.anddev.andengine.h.h.c(attributes, "y");
        int width = org.anddev.andengine.h.h.c(attributes, "width");
        int height = org.anddev.andengine.h.h.c(attributes, "height");
        org.anddev.andengine.h.h.a(attributes, "type"); // type attribute is read but not used

        // The second effectPack entry is cast to an atlas, and region 9 of it supplies the image
        // used by every entity sprite.
        org.anddev.andengine.e.b.a.a.a.a.i textureregion = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectPack.get(1)).a(9);
        org.anddev.andengine.d.f.d effectSprite = new org.anddev.andengine.d.f.d(x, y, width, height, textureregion.p());
        effectSprite.g(0.7F);
        // Each sprite starts in the same b(false) state that hideEffects sets; showEffects later
        // calls b(true) on the ones it picks.
        effectSprite.b(false);
        // Sprites are appended in file order, so their index in effects matches the order of
        // entity elements; showEffects relies on this when it picks index 7.
        levelScene.effects.add(effectSprite);
        GameManager.getInstance().d(GameScene.LAYER_0).c(effectSprite);
    }
}
