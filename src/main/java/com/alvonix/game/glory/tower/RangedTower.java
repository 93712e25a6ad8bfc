/*
 * Fires a wave of missiles at creeps found near a walker sprite. The constructor creates the
 * PathWalker on LAYER_0, and moveTo places it. scanTargets records the creeps in range and clears
 * scanned, which is what lets a() start firing. Each a() call then counts ticks and launches a
 * Missile2 every shotInterval ticks. Once shotsPerWave have gone, it posts a RangedFinish through
 * the AlvonixTD context.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class RangedTower extends a_2 {
	public boolean scanned = true;
	public float boltDamage = 140;
	ArrayList targets = new ArrayList();
	private float centerX;
	private float centerY;
	public int shotsPerWave = 6;
	public int shotsFired = 0;
	public int shotInterval = 5;
	public int tickCount = 0;
	public int scanRadius = 100;
	PathWalker walker;
	public static int fireRate = 30;

	public RangedTower() {
		h a = (h) GameState.getInstance().skillTextures.get(1);
		c_2 t = (c_2) GameState.getInstance().skillTextures.get(0);
		i r = a.a(2);

		c e = new c(t, r.f(), r.g(), r.d(), r.e(), 3, 1);
		walker = new PathWalker(e);
		walker.a(new long[] { 150, 150, 150 }, 0, 2);
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(walker);
	}

	public final void scanTargets() {
		final float rx = walker.u();
		final float ry = walker.v();
		// The scan centre is the walker's u(), v() moved by scanRadius on both axes; with the
		// walker at (0, 0) it is (100, 100).
		centerX = rx + scanRadius;
		centerY = ry + scanRadius;

		// This local shadows the targets field, and hits go into this.targets, which is not
		// emptied here, so a second scan appends to the first.
		final CopyOnWriteArrayList targets = GameManager.getInstance().creeps.observers;
		for(int i = 0; i < targets.size(); i++) {
			final Creep target = (Creep) targets.get(i);
			// A creep counts when its point offset by f_()/2 and h()/2 lies within scanRadius: at
			// (100, 150) against centre (100, 100) the distance is 50, so it is added.
			boolean inside = Math.sqrt(Math.pow(target.u() + target.f_()/2 - centerX, 2)
							+  Math.pow(target.v() + target.h()/2 - centerY, 2)) <= scanRadius;
			if(inside)
				this.targets.add(target);
		}

		scanned = false;
	}

	public final void moveTo(float pX, float pY) {
		pX = pX - walker.f_() * .5f;
		pY = pY - walker.h() * .5f;

		walker.b(pX, pY);
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		if(!scanned) {
			if(shotsFired == shotsPerWave) {
				((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new RangedFinish(this));
				scanned = true;
			}

			// tickCount starts at 0 and, after a shot, is reset to 0 and then incremented, so the
			// first shot comes on the sixth a() call and later ones every fifth.
			if(shotInterval == tickCount) {
				h animation = (h) GameState.getInstance().skillTextures.get(1);

				c_2 t = (c_2) GameState.getInstance().skillTextures.get(0);
				i r = animation.a(1);

				c e = new c(t, r.f(), r.g(), r.d(), r.e(), 4, 2);

				Missile2 missile = new Missile2(boltDamage, e.r());

				float x = 0;
				float y = 0;

				// aim at the next scanned target, or at a random point on the walker when none is left
				if(targets.size() > shotsFired) {
					Creep target = (Creep) targets.get(shotsFired);
					x = target.u() + target.f_() * .5f - missile.f_() * .5f;
					y = target.v() + target.h() - missile.h();
				} else {
					x = org.anddev.andengine.h.f.a(walker.u(), walker.f_() + walker.u()) - missile.f_() * .5f;
					y = org.anddev.andengine.h.f.a(walker.v(), walker.h() + walker.v()) - missile.h();
				}

				missile.b(x, y);

				GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(missile);

				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().missileSound);
				tickCount = 0;
				shotsFired++;
			}

			tickCount++;
		}

		super.a(pSecondsElapsed);
	}
}
