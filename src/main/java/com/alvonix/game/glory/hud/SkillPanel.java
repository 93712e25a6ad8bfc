/*
 * Holds the lighting, freeze and tornado skill buttons and tracks which skills, invisible
 * included, have been studied. init copies the studied flags from the app. createButtons then
 * builds all three buttons but passes only the unlocked ones to the scene's b and this panel's c.
 * checkSpellUnlocks unlocks a skill when the app's level equals its number: it marks the skill
 * studied, plays that button's sequence and passes the button on in the same way. detachButtons
 * and restoreButtons pass the buttons to the scene's c and b again.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.RangedTower;

import org.obvorio.anddev.utils.GameManager;
import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class SkillPanel extends a_2 {
    public GameStage tornadoButton;
    public GameStage freezeButton;
    public GameStage lightingButton;
    /**
     * The RangedTower most recently created by LightingButton; null before the first such tap.
     */
    public RangedTower sketch;
    /** Set once a drop has been picked up. */
    public boolean used;
    /**
     * Each flag starts false, is loaded by init and is set by checkSpellUnlocks. The three button
     * flags decide which buttons createButtons and restoreButtons pass to the scene.
     */
    private boolean tornadoUnlocked = false;
    private boolean freezeUnlocked = false;
    private boolean lightingUnlocked = false;
    private boolean invisibleUnlocked = false;
    /**
     * Set by init. createButtons, checkSpellUnlocks, detachButtons and restoreButtons all
     * dereference it, so init has to run first.
     */
    BattleScene gameScene;

    /**
     * Must run before createButtons: the three button skills' studied flags read here decide which
     * buttons get attached. The key "frezz" must match the one markStudied writes in checkSpellUnlocks.
     */
    public final void init(final BattleScene scene) {
        this.gameScene = scene;
        this.lightingUnlocked = this.gameScene.app.isStudied("lighting");
        this.freezeUnlocked = this.gameScene.app.isStudied("frezz");
        this.tornadoUnlocked = this.gameScene.app.isStudied("tornado");
        this.invisibleUnlocked = this.gameScene.app.isStudied("invisible");
    }

    /**
     * All three buttons share one pulse f built from two m steps, so every button gets the same
     * pressCallback instance.
     */
    public final void createButtons() {
        final GameState state = GameState.getInstance();
        final org.anddev.andengine.e.b.a.a.a.a.h pack = (org.anddev.andengine.e.b.a.a.a.a.h) state.textureAssets.get(1);
        final c_2 texture = (c_2) state.textureAssets.get(0);
        final org.anddev.andengine.d.a.f pulse = new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.8f, 1.0f, 0.9f),
            new org.anddev.andengine.d.a.m(0.8f, 0.9f, 1.0f)), (byte)0);
        // The pack regions are 13 for freeze, 14 for lighting and 12 for tornado. Each is split
        // into a 1-by-2 tile grid, and its r() result goes to the button.
        final org.anddev.andengine.e.b.a.a.a.a.i freezeRegion = pack.a(13);
        final org.anddev.andengine.opengl.c.e.c freezeTiles = new org.anddev.andengine.opengl.c.e.c(texture, freezeRegion.f(), freezeRegion.g(),
            freezeRegion.d(), freezeRegion.e(), 1, 2);
        this.freezeButton = new FreezeButton(this, freezeTiles.r(), pulse);
        final org.anddev.andengine.e.b.a.a.a.a.i lightingRegion = pack.a(14);
        final org.anddev.andengine.opengl.c.e.c lightingTiles = new org.anddev.andengine.opengl.c.e.c(texture, lightingRegion.f(), lightingRegion.g(),
            lightingRegion.d(), lightingRegion.e(), 1, 2);
        this.lightingButton = new LightingButton(this, lightingTiles.r(), pulse);
        final org.anddev.andengine.e.b.a.a.a.a.i tornadoRegion = pack.a(12);
        final org.anddev.andengine.opengl.c.e.c tornadoTiles = new org.anddev.andengine.opengl.c.e.c(texture, tornadoRegion.f(), tornadoRegion.g(),
            tornadoRegion.d(), tornadoRegion.e(), 1, 2);
        this.tornadoButton = new TornadoButton(this, tornadoTiles.r(), pulse);
        // Locked buttons are still built here, so checkSpellUnlocks can later animate and pass
        // them on without creating them.
        if (this.lightingUnlocked) {
            this.lightingButton.b(0.0f, 130.0f);
            this.gameScene.b((org.anddev.andengine.d.d.e) this.lightingButton);
            this.c(this.lightingButton);
        }
        if (this.freezeUnlocked) {
            this.freezeButton.b(0.0f, 65.0f);
            this.gameScene.b((org.anddev.andengine.d.d.e) this.freezeButton);
            this.c(this.freezeButton);
        }
        if (this.tornadoUnlocked) {
            this.tornadoButton.b(0.0f, 0.0f);
            this.gameScene.b((org.anddev.andengine.d.d.e) this.tornadoButton);
            this.c(this.tornadoButton);
        }
    }

    // Each skill unlocks once, at its own tower count, with a short pop-in animation.
    public final void checkSpellUnlocks() {
        // Matches exact counts only, so each branch fires on a call where level equals 2, 3,
        // 6 or 4. The unlocked flag keeps a later call with the same count from running it twice.
        final int level;
        // level is read once and the four numbers differ, so one call fires at most one branch.
        if ((level = this.gameScene.app.level) == 2 && !this.lightingUnlocked) {
            ((org.anddev.andengine.c.a.c) GameManager.getInstance().getCamera()).b(1.0f);
            // The studied mark is saved along with the local flag, so a later init on a new panel
            // reads this skill as unlocked.
            this.gameScene.app.markStudied("lighting");
            this.lightingUnlocked = true;
            final LightingCallback lightingCallback = new LightingCallback(this);
            // The second m of the sequence receives lightingCallback, which starts
            // TransitionAlt(7).
            this.lightingButton.a(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.2f, 1.0f, 1.3f),
                new org.anddev.andengine.d.a.m(0.3f, 1.3f, 1.0f, lightingCallback, org.anddev.andengine.h.a.a.b.a())));
            AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().readySound);
            // Same b offset and scene and panel calls that createButtons uses for an already
            // unlocked lighting button.
            this.lightingButton.b(0.0f, 130.0f);
            this.gameScene.b((org.anddev.andengine.d.d.e) this.lightingButton);
            this.c(this.lightingButton);
        }
        // Freeze unlocks at level 3 with b(0, 65); its callback starts TransitionAlt(9).
        if (level == 3 && !this.freezeUnlocked) {
            this.gameScene.app.markStudied("frezz");
            this.freezeUnlocked = true;
            ((org.anddev.andengine.c.a.c) GameManager.getInstance().getCamera()).b(1.0f);
            final FreezeCallback freezeCallback = new FreezeCallback(this);
            this.freezeButton.a(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.2f, 1.0f, 1.3f),
                new org.anddev.andengine.d.a.m(0.3f, 1.3f, 1.0f, freezeCallback, org.anddev.andengine.h.a.a.b.a())));
            AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().readySound);
            this.freezeButton.b(0.0f, 65.0f);
            this.gameScene.b((org.anddev.andengine.d.d.e) this.freezeButton);
            this.c(this.freezeButton);
        }
        // Tornado unlocks at level 6 with b(0, 0); its callback starts TransitionAlt(8).
        if (level == 6 && !this.tornadoUnlocked) {
            this.gameScene.app.markStudied("tornado");
            this.tornadoUnlocked = true;
            ((org.anddev.andengine.c.a.c) GameManager.getInstance().getCamera()).b(1.0f);
            final TornadoCallback tornadoCallback = new TornadoCallback(this);
            this.tornadoButton.a(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.2f, 1.0f, 1.3f),
                new org.anddev.andengine.d.a.m(0.3f, 1.3f, 1.0f, tornadoCallback, org.anddev.andengine.h.a.a.b.a())));
            AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().readySound);
            this.tornadoButton.b(0.0f, 0.0f);
            this.gameScene.b((org.anddev.andengine.d.d.e) this.tornadoButton);
            this.c(this.tornadoButton);
        }
        // Invisible has no button, so nothing is passed to the scene or to this panel.
        if (level == 4 && !this.invisibleUnlocked) {
            this.gameScene.app.markStudied("invisible");
            this.invisibleUnlocked = true;
            ((org.anddev.andengine.c.a.c) GameManager.getInstance().getCamera()).b(1.0f);
            new InvisibleCallback(this);
        }
    }

    /** Mana has reached a skill's cost: the panel pulses once. */
    public final void pulse() {
        this.a(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.2f, 1.0f, 1.2f),
            new org.anddev.andengine.d.a.m(0.2f, 1.2f, 1.0f)));
    }

    /**
     * All three buttons go to gameScene.c regardless of their unlocked flags, while restoreButtons
     * passes back only the unlocked ones.
     */
    public final void detachButtons() {
        this.gameScene.c((org.anddev.andengine.d.d.e) this.lightingButton);
        this.gameScene.c((org.anddev.andengine.d.d.e) this.freezeButton);
        this.gameScene.c((org.anddev.andengine.d.d.e) this.tornadoButton);
    }

    public final void restoreButtons() {
        GameManager.getInstance().getApp();
        // No b offset is set again here; each button keeps the one it got when it was built or
        // unlocked.
        if (this.lightingUnlocked) {
            this.gameScene.b((org.anddev.andengine.d.d.e) this.lightingButton);
        }
        if (this.freezeUnlocked) {
            this.gameScene.b((org.anddev.andengine.d.d.e) this.freezeButton);
        }
        if (this.tornadoUnlocked) {
            this.gameScene.b((org.anddev.andengine.d.d.e) this.tornadoButton);
        }
    }
}
