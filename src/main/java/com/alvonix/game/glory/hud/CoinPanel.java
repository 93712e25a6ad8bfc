/*
 * Shows item 15's value from GameState and trades that stock for mana. The panel holds a
 * CoinButton cut from region 10 of the texture pack and a text built with the shared font.
 * exchangeCoins adds mana to the app, saves item 15 with lowered count, value and limit, refreshes
 * the battle scene's mana slots and redraws the text. updateCoinsText reads the stored value, so
 * the label matches only after each save.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelInfo;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class CoinPanel extends a_2 {
    public GameStage exchangeButton;
    public org.anddev.andengine.d.g.a coinsText;

    public CoinPanel() {
        final GameState state = GameState.getInstance();
        final org.anddev.andengine.e.b.a.a.a.a.h pack = (org.anddev.andengine.e.b.a.a.a.a.h) state.textureAssets.get(1);
        final c_2 texture = (c_2) state.textureAssets.get(0);
        final org.anddev.andengine.e.b.a.a.a.a.i region = pack.a(10);
        final org.anddev.andengine.opengl.c.e.c tiles = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(),
            region.d(), region.e(), 1, 1);
        this.exchangeButton = new CoinButton(this, tiles);
        this.c(this.exchangeButton);
        // "00" is just the starting string; updateCoinsText replaces it before the text is passed
        // to c.
        this.coinsText = new org.anddev.andengine.d.g.a(state.font, "00");
        final float centerX = this.exchangeButton.f_() * 0.5f;
        final float centerY = this.exchangeButton.h() * 0.5f;
        this.updateCoinsText();
        this.coinsText.b(centerX, centerY);
        this.updateCoinsText();
        this.c(this.coinsText);
    }

    private void updateCoinsText() {
        // The label is item 15's current value, so it has to be refreshed after every saveItem
        // that changes that value.
        this.coinsText.a(String.valueOf(GameState.getLevelInfo(15).value));
    }

    /**
     * Does nothing unless mana is below maxMana and item 15 still has a count left. Adds
     * 100 and caps it, so 950 with a stone count of 1000 becomes 1000.
     */
    public final void exchangeCoins() {
        final AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
        final int mana = app.mana;
        final int maxMana = app.maxMana;
        final LevelInfo item = GameState.getLevelInfo(15);
        final int value = item.value;
        final int limit = item.nextValue;
        final int step = item.step;
        final int count = item.level;
        if (mana < maxMana && count != 0) {
            app.mana += 100;
            if (app.mana > app.maxMana) {
                app.mana = app.maxMana;
            }
            // saveItem takes strings in the order count, value, limit, item id. With count 3,
            // value 40, limit 60 and step 10, it stores 2, 30, 50 for item 15.
            GameState.saveItem(new StringBuilder(String.valueOf(count - 1)).toString(), new StringBuilder(String.valueOf(value - step)).toString(),
                new StringBuilder(String.valueOf(limit - step)).toString(), new StringBuilder(String.valueOf(15)).toString());
            // The mana slots are refreshed after the save, and the label then shows the lowered
            // value.
            GameManager.getInstance().battleScene.refreshManaSlots();
            this.updateCoinsText();
            AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().coinSound);
        }
    }
}
