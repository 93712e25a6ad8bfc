/*
 * Skill button that, when tapped during play with enough mana, passes a new LevelSpawner to
 * d(GameScene.LAYER_3).c, calls its loadPath and spends LevelSpawner.spawnInterval mana. The frame
 * update keeps affordable, e(0)/e(1) and the activated pressCallback in step with whether mana has
 * reached spawnInterval, and plays the ready sound once per rise to it.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.LevelSpawner;

import org.obvorio.anddev.utils.GameScene;
import org.anddev.andengine.f.a.a_2;

final class TornadoButton extends GameStage {
    private final org.anddev.andengine.d.a.f pressCallback;
    boolean activated;
    final SkillPanel owner;

    TornadoButton(final SkillPanel owner, final org.anddev.andengine.opengl.c.e.c tiles, final org.anddev.andengine.d.a.f pulse) {
        super(tiles, (byte)0);
        this.activated = false;
        this.owner = owner;
        this.pressCallback = pulse;
    }

    @Override
    public final boolean a(final a_2 event, final float localX, final float localY) {
        // Returns true for every event, so touches outside play or without f() are consumed too.
        // The enabled flag is not read here.
        if (GameManager.getInstance().playing && event.f()) {
            if (this.affordable) {
                final LevelSpawner spawner = new LevelSpawner();
                GameManager.getInstance().d(GameScene.LAYER_3).c(spawner);
                // loadPath is called only after the spawner has been passed to the layer.
                spawner.loadPath();
                // The amount spent is LevelSpawner.spawnInterval, the same value the frame update
                // compares mana against.
                GameManager.getInstance().app.gameStateHelper.spendMana(LevelSpawner.spawnInterval);
            }
            else {
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deniedSound);
            }
        }
        return true;
    }

    @Override
    protected final void a(final float elapsed) {
        super.a(elapsed);
        // With mana 99 and a spawnInterval of 100, the button reads unaffordable. At 100 it flips
        // and, on that first frame only, plays the ready sound.
        if (GameManager.getInstance().app.mana < LevelSpawner.spawnInterval) {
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
