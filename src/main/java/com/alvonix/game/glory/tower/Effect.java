/*
 * Builds a sprite from the shared effect textures and passes it to this object's c. It then gives
 * the sprite an EffectFinishListener, wrapped in an m built with 1.4F. remove queues an
 * ExplosionTask for this on the app context.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameManager;

public final class Effect extends a_2 {
    org.anddev.andengine.d.f.a sprite;

    public Effect(int type) {
        // effectTextures is read as a pair: the atlas at index 1 supplies the frame bounds, and
        // the texture at index 0 supplies the region's source.
        org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectTextures
                .get(1);
        c_2 texture = (c_2) GameState.getInstance().effectTextures.get(0);
        org.anddev.andengine.e.b.a.a.a.a.i frame;
        // Each listed type, 1 to 5, takes atlas frame 1.
        switch (type) {
            case 1:
            case 2:
                frame = atlas.a(1);
                break;
            case 3:
            case 4:
                frame = atlas.a(1);
                break;
            case 5:
                frame = atlas.a(1);
                break;
            default:
                frame = null;
                break;
        }
        org.anddev.andengine.opengl.c.e.c region = new org.anddev.andengine.opengl.c.e.c(texture, frame.f(), frame.g(),
                frame.d(), frame.e(), 1, 1);
        sprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, region);
        c(sprite);
        EffectFinishListener listener = new EffectFinishListener(this);
        sprite.a(new org.anddev.andengine.d.a.m(1.4F, listener));
    }

    public final void remove() {
        ((AlvonixTD) GameManager.getInstance().getContext()).a(new ExplosionTask(this));
    }
}
