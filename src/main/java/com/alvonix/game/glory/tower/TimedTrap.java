/*
 * Runs a trap routine with two sprites, aura from skill region 0 and barrier from effect region 1,
 * both built in the constructor. update does nothing while finished is true. On its first active
 * call it runs start, which calls b on both sprites and hands them TrapStart and TrapPush
 * listeners. On later calls it either damages creeps or calls onFinish, which posts a TrapEnd
 * before the superclass finish.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

final class TimedTrap extends BaseRoutine {
	public boolean chasing = true;
	public boolean idle = true;
	public boolean paused = true;
	public boolean finished = true;
	public boolean firstStep = true;
	public float pushForce = 5;
	a aura;
	a barrier;

	public TimedTrap() {
		h a = (h) GameState.getInstance().skillTextures.get(1);

		c_2 t = (c_2) GameState.getInstance().skillTextures.get(0);
		i r = a.a(0);

		c e = new c(t, r.f(), r.g(), r.d(), r.e(), 5, 1);

		aura = new a(0, 0, e.r());
		aura.b(false);

		a = (h) GameState.getInstance().effectTextures.get(1);

		t = (c_2) GameState.getInstance().effectTextures.get(0);
		r = a.a(1);

		e = new c(t, r.f(), r.g(), r.d(), r.e(), 1, 1);

		barrier = new a(0, 0, e.r());
		barrier.b(false);

		// Barrier and aura start with b(false) and go on different layers, LAYER_0 and LAYER_2.
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(barrier);
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(aura);
	}

	@Override
	public final void start() {
		aura.b(u() - 20, v() - 60);
		barrier.b(this);

		aura.b(true);
		barrier.b(true);

		TrapStart onTrapStart = new TrapStart(this);

		aura.a(new long[] { 150, 150, 150 }, 0, 2, 1, onTrapStart);

		TrapPush onTrapPush = new TrapPush(this);

		final org.anddev.andengine.d.a.a sm2 = new org.anddev.andengine.d.a.a(10, 1, 0, onTrapPush);
		barrier.a(sm2);
	}

	@Override
	public final void update() {
		if(!finished) {
			if(firstStep) {
				firstStep = false;
				start();
			} else {
				if(chasing) {
					final CopyOnWriteArrayList targets = GameManager.getInstance().creeps.observers;
					for(int i = 0; i < targets.size(); i++) {
						final Creep target = (Creep) targets.get(i);
						// Each update while chasing takes pushForce (5) from every creep for which
						// barrier.a(target) is true, so 20 such updates cost that creep 100.
						if(barrier.a(target)) {
							target.takeDamage(pushForce);
						}
					}
				} else
					if(!paused) {
						// Reached only when finished, chasing and paused are all false; all three
						// start true, and this class assigns none of them.
						onFinish();
					}
			}
		}
	}

	@Override
	public final void onFinish() {
		((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new TrapEnd(this));
		super.onFinish();
	}
}
