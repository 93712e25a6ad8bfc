/*
 * Text labels reading "+ 10g" whose alpha, read through C() and lowered through g(), runs down
 * once d_ has cleared idle. c_ pays goldAmount through addMoney and refreshes the bottom slots.
 * Once the alpha is spent and a few more calls pass, a(float) adds 10 gold, rebuilds the banner's
 * digit sprites from gameScore and queues a DetachGoldLabelTask for the label.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.Stack;


final class GoldLabel extends org.anddev.andengine.d.g.b {
    /**
     * Stays true until d_ runs and is set again when the label finishes, so a(float) does no work
     * before or after.
     */
    public boolean idle = true;
    private int threshold = 3;
    private int elapsedTicks = 0;
    private int goldAmount = 10;

    public GoldLabel(float x, float y, org.anddev.andengine.opengl.b.a font) {
        super(x, y, font, "+ 10g");
        a(0.72F, 0.52F, 0.04F);
    }

    @Override
    public final void d_() {
        super.d_();
        idle = false;
        a(new org.anddev.andengine.d.a.j(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.4F),
                new org.anddev.andengine.d.a.m(0.3F, 1.4F, 0.6F)),
                new org.anddev.andengine.d.a.i(0.5F, v(), v() - 40.0F)));
    }

    @Override
    public final void c_() {
        super.c_();
        org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.addMoney(goldAmount);
        GameManager.getInstance().battleScene.refreshBottomSlots();
    }

    @Override
    protected final void a(float elapsed) {
        super.a(elapsed);
        if (!idle) {
            float alpha = C();
            // Each call lowers the alpha by 0.05, so from 1.0 roughly 20 calls pass before this
            // branch. elapsedTicks is checked before it is bumped, so with threshold 3 the finish
            // runs on the fourth call at zero.
            if (alpha <= 0.0F) {
                if (this.elapsedTicks >= threshold) {
                    idle = true;
                    H();
                    ScorePanel scorePanel = GameManager.getInstance().scorePanel;
                    scorePanel.app.gameStateHelper.addGold(10);
                    Stack digits = GameState.toDigitStack(scorePanel.app.gameScore);
                    int size = digits.size();
                    scorePanel.banner.F();
                    org.anddev.andengine.opengl.c.e.c digitRegion = GameState.getInstance().digitRegion;
                    // startX is half the banner's f_() minus half the row of 18-wide digits: 3
                    // digits on a 200 banner give 100 - 27 = 73. 13.5 is half a digit's 27. The
                    // element at the highest stack index goes leftmost.
                    float startX = scorePanel.banner.f_() * 0.5F - size * 18 * 0.5F;
                    float startY = scorePanel.banner.h() * 0.5F - 13.5F;
                    // Rebuild the balance display, one 18x27 sprite per digit.
                    for (int index = digits.size() - 1; index >= 0; index--) {
                        int digit = (Integer) digits.get(index);
                        org.anddev.andengine.d.f.a digitSprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, 18.0F, 27.0F, digitRegion.r());
                        digitSprite.e(digit);
                        digitSprite.b((digits.size() - index - 1) * 18 + startX, startY);
                        scorePanel.banner.c(digitSprite);
                    }
                    ((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new DetachGoldLabelTask(this));
                }
                this.elapsedTicks++;
            } else {
                g(alpha - 0.05F);
            }
        }
    }
}
