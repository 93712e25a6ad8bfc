/*
 * Builds the shield overlay for magic tower levels 3 to 5 from the magic shield texture set and
 * places it against its parent with level-specific factors. Like AuraTower, it replays its
 * animation on a tick cycle while not hidden, but with a longer interval and an exact-match
 * counter test. remove runs G() before the parent's removal.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.c_2;

public final class ShieldTower extends Controller {
    public org.anddev.andengine.d.f.a anim;
    public boolean hidden = true;
    public int level;
    public int frameCounter = 0;
    public boolean flashing;
    /**
     * Gives a 122-tick cycle: counting from 0 to 120 takes 120 ticks, tick 121 sets flashing, and
     * tick 122 plays.
     */
    public int interval = 120;

    /**
     * Only levels 3, 4 and 5 build a region, using atlas entries 0, 1 and 2. Any other level
     * leaves aTextureRegionLibrary null, and the r() call below throws NullPointerException.
     */
    public ShieldTower(final int level) {
        super();
        final GameState res = GameState.getInstance();
        final org.anddev.andengine.e.b.a.a.a.a.h aTextureAtlas;
        final org.anddev.andengine.e.b.a.a.a.a.i aTextureRegion;
        org.anddev.andengine.opengl.c.e.c aTextureRegionLibrary;
        this.level = level;
        aTextureRegionLibrary = null;
        switch(level) {
            case 3:
                aTextureAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) res.magicShieldTextures.get(1);
                final c_2 ftexture5 = (c_2) res.magicShieldTextures.get(0);
                aTextureRegion = aTextureAtlas.a(0);
                // All three levels use the same 5 and 1 arguments; only the atlas index differs.
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture5,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 5, 1);
                break;
            case 4:
                aTextureAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) res.magicShieldTextures.get(1);
                final c_2 ftexture4 = (c_2) res.magicShieldTextures.get(0);
                aTextureRegion = aTextureAtlas.a(1);
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture4,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 5, 1);
                break;
            case 5:
                aTextureAtlas = (org.anddev.andengine.e.b.a.a.a.a.h) res.magicShieldTextures.get(1);
                final c_2 ftexture3 = (c_2) res.magicShieldTextures.get(0);
                aTextureRegion = aTextureAtlas.a(2);
                aTextureRegionLibrary = new org.anddev.andengine.opengl.c.e.c(ftexture3,
                        aTextureRegion.f(),
                        aTextureRegion.g(),
                        aTextureRegion.d(),
                        aTextureRegion.e(), 5, 1);
                break;
        }
        anim = new org.anddev.andengine.d.f.a(0, 0, aTextureRegionLibrary.r());
        onStart();
    }
    
    @Override
    public void d_() {
        super.d_();
        float posX = 0;
        float posY = 0;
        switch (level) {
            // Levels 1 and 2 place the overlay at (0, 0), and any other level outside 3 to 5 keeps
            // (0, 0) too.
            case 1:posX = 0;posY = 0;break;
            case 2:posX = 0;posY = 0;break;
            // Levels 3 and 5 share factors; level 4 uses 0.55 instead of 0.65 for the vertical
            // term.
            case 3:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.52f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.65f;break;
            case 4:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.52f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.55f;break;
            case 5:posX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.50f - anim.f_() * 0.52f;posY = ((org.anddev.andengine.d.e.b) s()).h() * 0.50f - anim.h() * 0.65f;break;
        }
        b(posX, posY);
    }
    
    @Override
    public void onStart() {
        anim.b(false);
        // The shield passes 0.6f to f(), where AuraTower passes 0.4f.
        anim.f(0.6f);
        c(anim);
        hidden = false;
    }
    
    @Override
    public void onTick() {
        if (!hidden) {
            if (flashing) {
                flashing = false;
                anim.b(true);
                // The animation runs with 150 per frame.
                anim.a(150, new PulseAnimationListener());
            } else {
                // An exact match works only because the counter rises one step at a time from 0.
                // If interval were lowered below the current count, it would never trigger again.
                if (frameCounter == interval) {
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
        anim.e(0);
        // hidden is set, but the counter keeps its value, so after onResume counting continues
        // where it stopped.
        hidden = true;
    }
    
    @Override
    public void onResume() {
        hidden = false;
    }

    @Override
    public void remove() {
        // G() runs before the parent's removal.
        G();
        super.remove();

    }
}
