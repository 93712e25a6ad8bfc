/*
 * Each update reads the slowed flag of s(), cast to Creep, and posts E() once that flag is false.
 * The superclass update still runs afterwards in the same call.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;

/**
 * Frost shown on a slowed or frozen creep; it is detached once the creep is no longer slowed.
 */
final class SlowEffectSprite extends org.anddev.andengine.d.f.a {

	SlowEffectSprite(org.anddev.andengine.opengl.c.e.c pRegion) {
		super(0, 0, pRegion);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		// The post repeats on every update until E() takes effect, so several Runnables can be
		// queued for one sprite. If s() is not a Creep, the cast throws ClassCastException.
		if (!((Creep) s()).slowed) {
			((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new Runnable() {
				public void run() {
					E();
				}
			});
		}
		super.a(pSecondsElapsed);
	}
}
