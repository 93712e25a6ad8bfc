/*
 * Builds a result screen with two number pairs made of digit tiles: reachedWave over totalWaves
 * under item 3 and lives over maxLives under item 4, plus a title and a pulse sprite inside item
 * 1. Each pair is split by GameState.splitDigits(): the first number goes to the right of its
 * label, separator tile 10 sits right after the last-placed digit, and the second number follows
 * at 18 per digit past the separator. Only item 1 handles clicks: it picks scene 2 and flags
 * "tutorialend" while the tutorial is not done, and scene 5 otherwise.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.modifier.ResultModifier;

import java.util.ArrayList;

import org.anddev.andengine.d.d.b.b.c;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;

public final class ResultScene
extends org.obvorio.anddev.utils.BaseScene {
    /**
     * Read in createMenu() for the four numbers and again in onMenuItemClicked() for tutorialDone.
     */
    public AlvonixTDApp app;

    @Override
    public final void createMenu() {
        h atlas = (h)GameState.getInstance().atlases.get(1);
        i panelRegion = atlas.a(48);
        this.app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
        c panel = new c(1, panelRegion.p());
        i titleRegion = atlas.a(16);
        org.anddev.andengine.d.f.d title = new org.anddev.andengine.d.f.d(0.0f, 0.0f, titleRegion.p());
        // Title x is half the panel's f_() less half the title's own, so 400 and 200 give 100, and
        // y is fixed at 70; this is set before the panel receives its own 20, 0.
        title.b(panel.f_() * 0.5f - title.f_() * 0.5f, 70.0f);
        panel.c(title);
        panel.b(20.0f, 0.0f);
        this.addSprite(panel);

        i waveLabelRegion = atlas.a(20);
        c waveLabel = new c(3, waveLabelRegion.p());
        org.anddev.andengine.opengl.c.e.c digitRegion = GameState.getInstance().digitRegion;
        int currentWave = this.app.reachedWave;
        int waveCount = this.app.totalWaves;
        ArrayList digits = GameState.splitDigits(currentWave);
        org.anddev.andengine.d.f.a lastDigit;
        // Three layouts by digit count, each walking the list from its last element down so the
        // last element gets the smallest offset. Two digits: offsets 0 and 18 beyond u() + f_() +
        // 18. Three or more: (size - index) * 18 past u() + g_(), e.g. 18, 36, 54 for three
        // digits. One digit: 18 beyond u() + f_().
        if (digits.size() != 1) {
            if (digits.size() == 2) {
                int index = digits.size() - 1;
                lastDigit = null;
                for (; index >= 0; index--) {
                    int digit = (Integer)digits.get(index);
                    lastDigit = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, digitRegion.r());
                    lastDigit.e(digit);
                    lastDigit.b(waveLabel.u() + waveLabel.f_() + 18.0f + (digits.size() - index - 1) * 18, 0.0f);
                    waveLabel.c(lastDigit);
                }
            } else {
                int index = digits.size() - 1;
                lastDigit = null;
                for (; index >= 0; index--) {
                    int digit = (Integer)digits.get(index);
                    lastDigit = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, digitRegion.r());
                    lastDigit.e(digit);
                    lastDigit.b(waveLabel.u() + waveLabel.g_() + (digits.size() - index) * 18, 0.0f);
                    waveLabel.c(lastDigit);
                }
            }
        } else {
            int digit = (Integer)digits.get(0);
            lastDigit = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, digitRegion.r());
            lastDigit.e(digit);
            lastDigit.b(waveLabel.u() + waveLabel.f_() + 18.0f, 0.0f);
            waveLabel.c(lastDigit);
        }
        // tile 10 of the digit strip is the separator between the two numbers
        org.anddev.andengine.d.f.a waveSeparator = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, digitRegion.r());
        waveSeparator.e(10);
        // lastDigit is the index-0 digit, made last in every branch, so the separator lands at its
        // u() plus f_(), past the largest offset of the first number.
        waveSeparator.b(lastDigit.u() + lastDigit.f_(), 0.0f);
        waveLabel.c(waveSeparator);
        ArrayList waveCountDigits = GameState.splitDigits(waveCount);
        // The second number's last list element sits 18 past separator.u() and each earlier
        // element 18 further, so three digits give 18, 36, 54; spacing is measured from the
        // separator's u(), not its f_().
        for (int index = waveCountDigits.size() - 1; index >= 0; index--) {
            int digit = (Integer)waveCountDigits.get(index);
            org.anddev.andengine.d.f.a digitSprite = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, digitRegion.r());
            digitSprite.e(digit);
            digitSprite.b(waveSeparator.u() + (waveCountDigits.size() - index) * 18, 0.0f);
            waveLabel.c(digitSprite);
        }
        // Item 3 gets 196, 150 and item 4 gets 196, 192, which puts 42 between them in y.
        waveLabel.b(196.0f, 150.0f);
        this.addSprite(waveLabel);

        // The same three-way layout as the wave pair, applied to lives and maxLives; only the
        // one-digit case differs, as noted below.
        i livesLabelRegion = atlas.a(66);
        c livesLabel = new c(4, livesLabelRegion.p());
        org.anddev.andengine.opengl.c.e.c livesDigitRegion = GameState.getInstance().digitRegion;
        int lives = this.app.lives;
        int maxLives = this.app.maxLives;
        ArrayList livesDigits = GameState.splitDigits(lives);
        org.anddev.andengine.d.f.a lastLivesDigit;
        if (livesDigits.size() != 1) {
            if (livesDigits.size() == 2) {
                int index = livesDigits.size() - 1;
                lastLivesDigit = null;
                for (; index >= 0; index--) {
                    int digit = (Integer)livesDigits.get(index);
                    lastLivesDigit = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, livesDigitRegion.r());
                    lastLivesDigit.e(digit);
                    lastLivesDigit.b(livesLabel.u() + livesLabel.f_() + 18.0f + (livesDigits.size() - index - 1) * 18, 0.0f);
                    livesLabel.c(lastLivesDigit);
                }
            } else {
                int index = livesDigits.size() - 1;
                lastLivesDigit = null;
                for (; index >= 0; index--) {
                    int digit = (Integer)livesDigits.get(index);
                    lastLivesDigit = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, livesDigitRegion.r());
                    lastLivesDigit.e(digit);
                    lastLivesDigit.b(livesLabel.u() + livesLabel.g_() + (livesDigits.size() - index) * 18, 0.0f);
                    livesLabel.c(lastLivesDigit);
                }
            }
        } else {
            int digit = (Integer)livesDigits.get(0);
            lastLivesDigit = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, livesDigitRegion.r());
            lastLivesDigit.e(digit);
            // A single lives digit sits 36 past the label's right edge. Two or more digits start 18
            // past it.
            lastLivesDigit.b(livesLabel.u() + livesLabel.f_() + 18.0f + 18.0f, 0.0f);
            livesLabel.c(lastLivesDigit);
        }
        org.anddev.andengine.d.f.a livesSeparator = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, livesDigitRegion.r());
        livesSeparator.e(10);
        livesSeparator.b(lastLivesDigit.u() + lastLivesDigit.f_(), 0.0f);
        livesLabel.c(livesSeparator);
        ArrayList maxLivesDigits = GameState.splitDigits(maxLives);
        for (int index = maxLivesDigits.size() - 1; index >= 0; index--) {
            int digit = (Integer)maxLivesDigits.get(index);
            org.anddev.andengine.d.f.a digitSprite = new org.anddev.andengine.d.f.a(0.0f, 0.0f, 18.0f, 27.0f, livesDigitRegion.r());
            digitSprite.e(digit);
            digitSprite.b(livesSeparator.u() + (maxLivesDigits.size() - index) * 18, 0.0f);
            livesLabel.c(digitSprite);
        }
        livesLabel.b(196.0f, 192.0f);
        this.addSprite(livesLabel);

        i pulseRegion = atlas.a(55);
        // Region 55 is given 175, 0 and passed to panel.c() instead of this.addSprite(), so it
        // belongs to item 1.
        org.anddev.andengine.d.f.d pulseSprite = new org.anddev.andengine.d.f.d(0.0f, 0.0f, pulseRegion.p());
        // endless pulse between the two scale values
        pulseSprite.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.2f, 0.2f,
                1.0f), new org.anddev.andengine.d.a.a(1.2f, 1.0f, 0.2f)), (byte)0));
        pulseSprite.b(175.0f, 0.0f);
        panel.c(pulseSprite);
        this.a(new ResultModifier(org.anddev.andengine.h.a.a.g.a()));
    }

    @Override
    public final boolean onMenuItemClicked(int itemId) {
        // Only item 1 returns true; ids 3, 4 and any other id fall through to false.
        boolean flag;
        GameManager gameManager = (GameManager)org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene();
        switch (itemId) {
            case 1: {
                // While tutorialDone is false, markStudyFlagged("tutorialend") runs before
                // nextScene 2; once it is true, nextScene is 5. refreshHud() runs in both cases.
                if (!this.app.tutorialDone) {
                    this.app.markStudyFlagged("tutorialend");
                    gameManager.nextScene = 2;
                } else {
                    gameManager.nextScene = 5;
                }
                org.obvorio.anddev.utils.GameManager.getInstance().refreshHud();
                flag = true;
                break;
            }
            default: {
                flag = false;
            }
        }
        return flag;
    }
}
