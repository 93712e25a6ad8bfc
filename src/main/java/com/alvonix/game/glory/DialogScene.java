/*
 * Builds a dialog in layers: an overlay given a(0, 0, 0, 0.5f), a panel from dialogAtlas region 4,
 * then left (region 6) and right (region 5) buttons whose y is the panel's v() plus h(). The
 * overlay and both buttons receive this scene and are passed to GameScene2.getInstance().b(); the
 * panel sprite is not.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.c.c;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;

final class DialogScene
extends org.anddev.andengine.d.a_2 {
    c overlay = new DialogOverlay(this);
    d leftButton;
    d rightButton;

    public DialogScene() {
        this.c(this.overlay);
        this.overlay.a(0.0f, 0.0f, 0.0f, 0.5f);
        h atlas = (h)GameState.getInstance().dialogAtlas.get(1);
        i panelRegion = atlas.a(4);
        d panelSprite = new d(0.0f, 0.0f, panelRegion.p());
        // centre the panel on the 800x480 screen
        panelSprite.b(400.0f - panelSprite.f_() * 0.5f, 240.0f - panelSprite.h() * 0.5f);
        this.c(panelSprite);
        i leftRegion = atlas.a(6);
        this.leftButton = new DialogLeftButton(this, leftRegion.p());
        this.leftButton.b(panelSprite.u() + 20.0f, panelSprite.v() + panelSprite.h());
        this.c(this.leftButton);
        i rightRegion = atlas.a(5);
        this.rightButton = new DialogRightButton(this, rightRegion.p());
        d right = this.rightButton;
        // rightX keeps the right button 20 in from the panel's far side, mirroring the left
        // button's 20: panel u() 200, f_() 400 and button f_() 100 give 200 + 400 - 120 = 480.
        float rightX = panelSprite.u() + panelSprite.f_() - (this.rightButton.f_() + 20.0f);
        float panelY = panelSprite.v();
        right.b(rightX, panelY + panelSprite.h());
        this.c(this.rightButton);
        GameScene2.getInstance().b(this.overlay);
        GameScene2.getInstance().b(this.leftButton);
        GameScene2.getInstance().b(this.rightButton);
    }
}
