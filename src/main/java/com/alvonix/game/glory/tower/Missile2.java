/*
 * On its first update, applies a fixed damage once to each creep in the manager's creep list for
 * which a(creep) returns true. It then registers a callback through a(50, ...) that posts E() as a
 * Runnable via the AlvonixTD context instead of calling it inside the callback.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.GameManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One lightning bolt: on its first update it hits every creep it touches, then it plays once and
 * is detached.
 */
final class Missile2 extends org.anddev.andengine.d.f.a {
	final float damage;
	boolean struck = false;

	Missile2(float pDamage, org.anddev.andengine.opengl.c.e.c pRegion) {
		super(0, 0, pRegion);
		damage = pDamage;
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// The flag is set before the loop, so every later update only runs the superclass update.
		// The damage value is fixed at construction.
		if (!struck) {
			struck = true;
			final CopyOnWriteArrayList creeps = GameManager.getInstance().creeps.observers;
			for (int i = 0; i < creeps.size(); i++) {
				final Creep creep = (Creep) creeps.get(i);
				if (a(creep)) {
					creep.takeDamage(damage);
				}
			}
			a(50, new org.anddev.andengine.d.f.b() {
				public void a(org.anddev.andengine.d.f.a pSprite) {
					((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new Runnable() {
						public void run() {
							E();
						}
					});
				}
			});
		}
	}
}
