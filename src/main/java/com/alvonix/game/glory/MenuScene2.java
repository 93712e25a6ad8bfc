/*
 * Builds a menu of six items with ids 1, 2, 3, 4, 6 and 7 and routes their clicks. Ids 1 to 3
 * store their own id as the GameManager's nextScene, send message 5 through the activity's
 * uiHandler and call refreshHud(); id 4 sends message 5 alone. Ids 6 and 7 flip sound or music and
 * update toggleSprite, which ToggleBehavior fills in. Each item passes through addLayer(), which
 * sets its starting e() value from the app's soundOn and musicOn and wraps it in a ToggleBehavior.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.runtime.SpreadModifier;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.opengl.c.e.b;
import org.anddev.andengine.opengl.c.e.c;

public final class MenuScene2
extends org.obvorio.anddev.utils.BaseScene {
    a toggleSprite;

    @Override
    public final void createMenu() {
        // Ids 1 to 4 use regions 62, 61, 52 and 53 of the atlases pair and pass their c directly;
        // ids 6 and 7 use shopAtlas regions 14 and 12 and pass r() of their c. No item gets id 5.
        GameState gameState = GameState.getInstance();
        h atlas = (h)gameState.atlases.get(1);
        org.anddev.andengine.opengl.c.c_2 texture = (org.anddev.andengine.opengl.c.c_2)gameState.atlases.get(0);
        b region = atlas.a(62);
        c buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
        this.addLayer(new org.anddev.andengine.d.d.b.b.a_2(1, buttonRegion));
        region = atlas.a(61);
        buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
        this.addLayer(new org.anddev.andengine.d.d.b.b.a_2(2, buttonRegion));
        region = atlas.a(52);
        buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
        this.addLayer(new org.anddev.andengine.d.d.b.b.a_2(3, buttonRegion));
        region = atlas.a(53);
        buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
        this.addLayer(new org.anddev.andengine.d.d.b.b.a_2(4, buttonRegion));
        atlas = (h)gameState.shopAtlas.get(1);
        texture = (org.anddev.andengine.opengl.c.c_2)gameState.shopAtlas.get(0);
        region = atlas.a(14);
        buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
        this.addLayer(new org.anddev.andengine.d.d.b.b.a_2(6, buttonRegion.r()));
        region = atlas.a(12);
        buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
        this.addLayer(new org.anddev.andengine.d.d.b.b.a_2(7, buttonRegion.r()));
        // The SpreadModifier is added only after all six items have gone through addLayer().
        this.a(new SpreadModifier(org.anddev.andengine.h.a.a.g.a()));
    }

    @Override
    public final boolean onMenuItemClicked(int itemId) {
        // Returns true for ids 1, 2, 3, 4, 6 and 7 and false for any other id.
        boolean bl = false;
        AlvonixTD alvonixTD = (AlvonixTD)org.obvorio.anddev.utils.GameManager.getInstance().getContext();
        GameManager gameManager = (GameManager)org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene();
        // Id 1 sets nextScene 1, id 2 sets 2, id 3 sets 3; id 4 sends the same message 5 but
        // leaves nextScene as it was and makes no refreshHud() call.
        switch (itemId) {
            case 1: {
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().backSound);
                gameManager.nextScene = 1;
                alvonixTD.uiHandler.sendEmptyMessage(5);
                org.obvorio.anddev.utils.GameManager.getInstance().refreshHud();
                bl = true;
                break;
            }
            case 2: {
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().backSound);
                gameManager.nextScene = 2;
                alvonixTD.uiHandler.sendEmptyMessage(5);
                org.obvorio.anddev.utils.GameManager.getInstance().refreshHud();
                bl = true;
                break;
            }
            case 3: {
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().backSound);
                gameManager.nextScene = 3;
                alvonixTD.uiHandler.sendEmptyMessage(5);
                org.obvorio.anddev.utils.GameManager.getInstance().refreshHud();
                bl = true;
                break;
            }
            case 4: {
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().backSound);
                alvonixTD.uiHandler.sendEmptyMessage(5);
                bl = true;
                break;
            }
            // toggleSprite is the toggle last selected through ToggleBehavior and stays null until
            // then. Id 6 (the sound icon, region 14 as in MenuScene) switches and shows soundOn, id 7
            // (the music icon, region 12) musicOn: frame 1 when on, 0 when off.
            case 6: {
                // toggleSound() runs before soundOn is read, so the e() value reflects the state
                // after the flip: soundOn true afterwards gives e(1).
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
                AlvonixTD.toggleSound();
                if (this.toggleSprite != null) {
                    if (org.obvorio.anddev.utils.GameManager.getInstance().getApp().soundOn) {
                        this.toggleSprite.e(1);
                    } else {
                        this.toggleSprite.e(0);
                    }
                }
                bl = true;
                break;
            }
            case 7: {
                // Two pauseMusicIfDisabled() calls surround toggleMusic(): buttonSound before the
                // flip and switchSound after it, whereas id 6 makes only the first.
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
                AlvonixTD.toggleMusic();
                if (this.toggleSprite != null) {
                    if (org.obvorio.anddev.utils.GameManager.getInstance().getApp().musicOn) {
                        this.toggleSprite.e(1);
                    } else {
                        this.toggleSprite.e(0);
                    }
                }
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().switchSound);
                bl = true;
                break;
            }
        }
        return bl;
    }

    @Override
    protected final void addLayer(org.anddev.andengine.d.d.b.b.a_2 button) {
        AlvonixTDApp alvonixTDApp = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
        // toggle buttons show their current on/off state
        switch (button.d()) {
            case 6: {
                if (alvonixTDApp.soundOn) {
                    button.e(1);
                    break;
                }
                button.e(0);
                break;
            }
            case 7: {
                if (alvonixTDApp.musicOn) {
                    button.e(1);
                    break;
                }
                button.e(0);
                break;
            }
            default: {
                button.e(0);
                break;
            }
        }
        org.anddev.andengine.d.d.b.b.b item = new ToggleBehavior(this, button, button);
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        item.a(770, 771);
        this.a(item);
    }
}
