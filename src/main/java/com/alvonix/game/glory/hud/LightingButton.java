/*
 * Skill button that, when tapped during play while affordable, creates a RangedTower as the owning
 * SkillPanel's sketch, passes it to d(GameScene.LAYER_3).c and sets GameManager.placingSkill. The
 * frame update compares mana with RangedTower.fireRate, switches e(0)/e(1) and affordable, and
 * uses activated so pressCallback and the ready sound start once per rise to that cost. The tap
 * itself spends no mana here.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.RangedTower;

import org.obvorio.anddev.utils.GameScene;
import org.anddev.andengine.f.a.a_2;

final class LightingButton extends GameStage {
    final SkillPanel owner;
    private final org.anddev.andengine.d.a.f pressCallback;
    /**
     * True while pressCallback has been passed to a; cleared when mana drops below fireRate.
     */
    boolean activated;


    LightingButton(SkillPanel owner, org.anddev.andengine.opengl.c.e.c tiles, org.anddev.andengine.d.a.f pulse) {
        super(tiles, (byte) 0);
        this.activated = false;
        this.owner = owner;
        this.pressCallback = pulse;
    }

    @Override
    public final boolean a(final a_2 event, final float localX, final float localY) {
        // As in the other skill buttons, any event with event.f() true is consumed, and the rest
        // return false.
        boolean handled = true;
        if (event.f()) {
            if (GameManager.getInstance().playing) {
                if (!this.enabled) {
                    return true;
                }
                if (this.affordable) {
                    // The sketch is stored on the shared SkillPanel, so each tap replaces the
                    // previous reference.
                    SkillPanel panel = this.owner;
                    panel.sketch = new RangedTower();
                    GameManager.getInstance().d(GameScene.LAYER_3).c(panel.sketch);
                    final float touchX = event.b();
                    final float touchY = event.c();
                    // The new sketch is moved to the values read from event.b() and event.c().
                    panel.sketch.moveTo(touchX, touchY);
                    GameManager.getInstance().placingSkill = true;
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
        // Mana below fireRate gives e(1) and no taps; mana at or above it gives e(0).
        if (GameManager.getInstance().app.mana < RangedTower.fireRate) {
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
