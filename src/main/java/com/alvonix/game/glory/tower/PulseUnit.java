/*
 * Counts update calls while targetable and switches to untargetable after maxWait of them; only
 * reset() switches it back.
 */
package com.alvonix.game.glory.tower;

import org.anddev.andengine.opengl.c.e.c;

public final class PulseUnit extends CannonTower {
	public int maxWait = 100;
	public int waitTicks = 0;

	public PulseUnit(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		g(.1f);
		healthBar = new WaveButton(this, 30, 30);
	}

	public final void reset() {
		waitTicks = 0;
		untargetable = false;
	}

	@Override
	public final void update(float pSecondsElapsed) {
		super.update(pSecondsElapsed);

		// faded while cloaked; otherwise fully shown until the wait runs out
		if (untargetable)
			g(.3f);
		else {
			g(1f);

			// The check comes before the increment: starting from 0, update 101 sets untargetable
			// and leaves waitTicks at 1, not 0.
			if (waitTicks >= maxWait) {
				untargetable = true;
				waitTicks = 0;
			}
			waitTicks++;
		}
	}
}
