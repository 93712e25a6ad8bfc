/*
 * Skill button that, when tapped during play, creates a ShockwaveTower, passes it to
 * d(GameScene.LAYER_3).c, calls its applyEffect and spends ShockwaveTower.effectRange mana. Each
 * frame compares the app's mana with that same effectRange, sets affordable and switches between
 * e(0) and e(1). The activated flag makes pressCallback go to a, and the ready sound play, only
 * once each time mana rises to the cost.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.ShockwaveTower;

import org.obvorio.anddev.utils.GameScene;
import org.anddev.andengine.f.a.a_2;

final class FreezeButton extends GameStage {
    private final org.anddev.andengine.d.a.f pressCallback;
    /**
     * True while pressCallback has been passed to a. It stops the frame update from repeating that
     * call and the ready sound every frame.
     */
    boolean activated;
    final SkillPanel owner;

    FreezeButton(final SkillPanel owner, final org.anddev.andengine.opengl.c.e.c tiles, final org.anddev.andengine.d.a.f pulse) {
        super(tiles, (byte)0);
        this.activated = false;
        this.owner = owner;
        this.pressCallback = pulse;
    }

    @Override
    public final boolean a(final a_2 event, final float localX, final float localY) {
        // Any event with event.f() true is consumed, even outside play or while the button is
        // disabled; all other events return false.
        boolean handled = true;
        if (event.f()) {
            if (GameManager.getInstance().playing) {
                if (!this.enabled) {
                    return true;
                }
                // affordable comes from the most recent frame update, not from a fresh mana check
                // at tap time.
                if (this.affordable) {
                    final ShockwaveTower shockwave = new ShockwaveTower(this);
                    GameManager.getInstance().d(GameScene.LAYER_3).c(shockwave);
                    // The effect is applied before mana is spent. The next frame sees the lower
                    // mana and turns affordable off if it fell below the cost.
                    shockwave.applyEffect();
                    GameManager.getInstance().app.gameStateHelper.spendMana(ShockwaveTower.effectRange);
                    return handled;
                }
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deniedSound);
                return handled;
            }
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    protected final void a(final float elapsed) {
        super.a(elapsed);
        // With mana 40 and an effectRange of 50, the button gets e(1) and affordable false.
        // Reaching 50 flips both back and, on that frame only, plays the ready sound.
        if (GameManager.getInstance().app.mana < ShockwaveTower.effectRange) {
            this.e(1);
            this.affordable = false;
            if (this.activated) {
                this.b(this.pressCallback);
                this.activated = false;
            }
        }
        else {
            this.e(0);
            this.affordable = true;
            if (!this.activated) {
                this.a(this.pressCallback);
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().readySound);
                this.activated = true;
            }
        }
    }
}
