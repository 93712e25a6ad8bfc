/*
 * Builds an attack overlay for the magic tower from the magic tower texture set. It places the
 * overlay against its parent with level-specific factors and replays its animation on a fixed tick
 * cycle while it is not hidden. The constructor picks an atlas entry by level, builds anim and
 * calls onStart, so every instance begins shown. onPause and onResume only toggle the hidden flag
 * that onTick checks; the tick counter keeps its value across them.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.c_2;

public final class AuraTower extends Controller {
    public org.anddev.andengine.d.f.a anim;
    /**
     * While true, onTick does nothing. onStart and onResume clear it, and onPause sets it.
     */
    public boolean hidden = true;
    public int level;
    /**
     * Counts the ticks since the last trigger. With interval 20, ticks 1 to 20 raise it from 0 to
     * 20, tick 21 sets flashing and resets it, and tick 22 plays the animation, so a play comes
     * every 22 ticks.
     */
    public int frameCounter = 0;
    /**
     * Set for exactly one tick: the tick after it is set consumes it and plays the animation.
     */
    public boolean flashing;
    public int interval = 20;

    public AuraTower(final int level) {
        super();
        final GameState res = GameState.getInstance();
        final org.anddev.andengine.e.b.a.a.a.a.h aTextureAtlas;
        final org.anddev.andengine.e.b.a.a.a.a.i aTextureRegion;
        org.anddev.andengine.opengl.c.e.c aTextureRegionLibrary;
        final c_2 ftexture;
        // Index 1 of magicTowerTextures must hold the atlas type and index 0 must hold c_2.
        // Otherwise these casts throw ClassCastException.
        aTextureAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) res.magicTowerTextures.get(1);
        ftexture = (c_2) res.magicTowerTextures.get(0);
        this.level = level;
        // Levels 1 and 2 use atlas entry 2, levels 3 and 4 use entry 3, and level 5 uses entry 4.
        // Any other level leaves anim null, and onStart then throws NullPointerException.
        switch(level) {
            case 1:
                aTextureRegion = aTextureAtlas.a(2);
                // Every level builds its region from the entry's f(), g(), d() and e() with the
                // same 4 and 1 arguments; only the atlas index differs.
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 4, 1);
                anim = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());
                break;
            case 2:
                aTextureRegion = aTextureAtlas.a(2);
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 4, 1);
                anim = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());
                break;
            case 3:
                aTextureRegion = aTextureAtlas.a(3);
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 4, 1);
                anim = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());
                break;
            case 4:
                aTextureRegion = aTextureAtlas.a(3);
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 4, 1);
                anim = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());
                break;
            case 5:
                aTextureRegion = aTextureAtlas.a(4);
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 4, 1);
                anim = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());
                break;
        }
        // Running onStart here means a new overlay is attached through c() and counting at once;
        // MagicTower pauses its turret straight after creating it.
        onStart();
    }
    
    @Override
    public void onStart() {
        anim.b(false);
        anim.f(0.4f);
        c(anim);
        // Clearing hidden here lets onTick start counting on the very next tick.
        hidden = false;
    }
    
    @Override
    public void d_() {
        // The parent's setup runs before the offset is computed. For example, at level 1, with the
        // parent's f_() at 64 and anim's f_() at 40, posX = 32 - 28 = 4.
        super.d_();
        float posX = 0;
        float posY = 0;
        switch (level) {
            // Levels 1 and 2 share factors, as do levels 3 and 4. Any other level falls through
            // with posX and posY at 0.
            case 1:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.70f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.80f;break;
            case 2:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.70f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.80f;break;
            case 3:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.50f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.70f;break;
            case 4:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.50f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.70f;break;
            case 5:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.48f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.65f;break;
        }
        b(posX, posY);
    }
    
    @Override
    public void onTick() {
        if (!hidden) {
            if (flashing) {
                flashing = false;
                anim.b(true);
                // Each trigger passes a new PulseAnimationListener, with 100 as the first
                // argument.
                anim.a(100, new PulseAnimationListener());
            } else {
                // Using >= means a counter left above interval still triggers on the next tick.
                if (frameCounter >= interval) {
                    flashing = true;
                    frameCounter = 0;
                } else {
                    frameCounter++;
                }
            }
        }
    }
    
    @Override
    public void onPause() {
        anim.b(false);
        // hidden is set, but frameCounter and flashing keep their values, so the cycle continues
        // where it stopped after onResume.
        anim.e(0);
        hidden = true;
    }
    
    @Override
    public void onResume() {
        // Only clears hidden; anim is not touched, so it stays as onPause left it until the next
        // trigger in onTick.
        hidden = false;
    }
}
