/*
 * Controller that owns one sprite and periodically triggers it. The mode picks the atlas frame in
 * the constructor and the offset rule in d_, which derives offsets from the parent s() and passes
 * them to b. onTick counts toward flashInterval and, one tick after reaching it, passes true to
 * the sprite's b and gives it a PulseAnimationListener with 200. onPause passes false to b and 0
 * to e, and stops counting until onResume. remove calls G before the Controller's remove.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.c_2;

public final class Spinner extends Controller {
    public boolean flashing;
    /**
     * Starts true, but the constructor clears it at the end, so counting begins at once.
     */
    public boolean paused = true;
    public int flashInterval = 120;
    public int flashCounter = 0;
    public int mode;
    public org.anddev.andengine.d.f.a sprite;

    public Spinner(int mode) {
        org.anddev.andengine.opengl.c.e.c region = null;
        this.mode = mode;
        // Modes 3, 4 and 5 take atlas frames 4, 5 and 6 from spinnerTextures, read as the atlas at
        // index 1 and the texture at index 0.
        switch (mode) {
            case 3:
                {
                    org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().spinnerTextures
                            .get(1);
                    c_2 texture = (c_2) GameState.getInstance().spinnerTextures.get(0);
                    org.anddev.andengine.e.b.a.a.a.a.i frame = atlas.a(4);
                    region = new org.anddev.andengine.opengl.c.e.c(texture, frame.f(), frame.g(), frame.d(), frame.e(), 5, 1);
                    break;
                }
            case 4:
                {
                    org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().spinnerTextures
                            .get(1);
                    c_2 texture = (c_2) GameState.getInstance().spinnerTextures.get(0);
                    org.anddev.andengine.e.b.a.a.a.a.i frame = atlas.a(5);
                    region = new org.anddev.andengine.opengl.c.e.c(texture, frame.f(), frame.g(), frame.d(), frame.e(), 5, 1);
                    break;
                }
            case 5:
                {
                    org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().spinnerTextures
                            .get(1);
                    c_2 texture = (c_2) GameState.getInstance().spinnerTextures.get(0);
                    org.anddev.andengine.e.b.a.a.a.a.i frame = atlas.a(6);
                    region = new org.anddev.andengine.opengl.c.e.c(texture, frame.f(), frame.g(), frame.d(), frame.e(), 5, 1);
                    break;
                }
            default:
                break;
        }
        sprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, region.r());
        // This b(false) pairs with the b(true) in onTick and the b(false) in onPause.
        sprite.b(false);
        sprite.f(0.6F);
        c(sprite);
        paused = false;
    }

    @Override
    public final void d_() {
        float offsetY = 0.0F;
        super.d_();
        float offsetX;
        // offsetX is half the parent's f_() minus half the sprite's. Modes 4 and 5 take 0.55 of
        // the sprite's h(), so a 64 parent and a 40 sprite give 32 - 22 = 10 rather than 12. Other
        // modes pass 0, 0.
        switch (this.mode) {
            case 1:
                offsetX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.5F - sprite.f_() * 0.5F;
                offsetY = ((org.anddev.andengine.d.e.b) s()).h() * 0.5F - sprite.h() * 0.5F;
                break;
            case 2:
                offsetX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.5F - sprite.f_() * 0.5F;
                offsetY = ((org.anddev.andengine.d.e.b) s()).h() * 0.5F - sprite.h() * 0.5F;
                break;
            case 3:
                offsetX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.5F - sprite.f_() * 0.5F;
                offsetY = ((org.anddev.andengine.d.e.b) s()).h() * 0.5F - sprite.h() * 0.5F;
                break;
            case 4:
                offsetX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.5F - sprite.f_() * 0.5F;
                offsetY = ((org.anddev.andengine.d.e.b) s()).h() * 0.5F - sprite.h() * 0.55F;
                break;
            case 5:
                offsetX = ((org.anddev.andengine.d.e.b) s()).f_() * 0.5F - sprite.f_() * 0.5F;
                offsetY = ((org.anddev.andengine.d.e.b) s()).h() * 0.5F - sprite.h() * 0.55F;
                break;
            default:
                offsetX = 0.0F;
                break;
        }
        b(offsetX, offsetY);
    }

    @Override
    public final void onTick() {
        // With flashInterval 120, the counter climbs from 0 to 120 over 120 ticks. The next tick
        // resets it and sets flashing, and the tick after that fires, so a flash comes every 122
        // ticks while unpaused. Pausing keeps the count.
        if (!paused) {
            if (flashing) {
                flashing = false;
                sprite.b(true);
                PulseAnimationListener timer = new PulseAnimationListener();
                sprite.a(200L, timer);
            } else if (flashCounter == flashInterval) {
                flashing = true;
                flashCounter = 0;
            } else {
                flashCounter++;
            }
        }
    }

    @Override
    public final void onPause() {
        sprite.b(false);
        sprite.e(0);
        paused = true;
    }

    @Override
    public final void onResume() {
        paused = false;
    }

    @Override
    public final void remove() {
        G();
        super.remove();
    }
}
