/*
 * Sprite at 0,0 from a given region. When d_ runs, it passes 100 and a ScheduledSpriteTimer for
 * itself to a, and remove queues an ExplosionTask for this.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;

import org.obvorio.anddev.utils.GameManager;

final class ScheduledSprite extends org.anddev.andengine.d.f.a {
    public ScheduledSprite(org.anddev.andengine.opengl.c.e.c region) {
        super(0.0F, 0.0F, region);
    }

    @Override
    public final void d_() {
        super.d_();
        a(100L, new ScheduledSpriteTimer(this));
    }

    public final void remove() {
        ((AlvonixTD) GameManager.getInstance().getContext()).a(new ExplosionTask(this));
    }
}
