/*
 * Lays out a number as digit sprites inside container, then drives show and hide from a(float).
 * Until other code clears the public ready flag, a(float) only calls super. Once ready is cleared,
 * it passes one h(...) built with ScoreShowListener to a(...). After interval more calls it passes
 * one built with ScoreHideListener and sets ready again. remove() passes a ScoreSceneRemover to
 * the AlvonixTD context's a(...).
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.Stack;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;

 final class ScoreScene extends a_2 {
		public boolean ready;
		public boolean spawnPending;
		public boolean hidden;
		public boolean locked;
		public boolean stopped;
		public int interval;
		public int elapsed;
		d container;

		public ScoreScene(org.anddev.andengine.opengl.c.e.b pRegion, int count) {
			this.ready =true;
			this.spawnPending = true;
			this.hidden = false;
			this.locked = false;
			this.stopped = false;
			this.interval = 250;
			this.elapsed = 0;

			this.container = new d(0.0F, 0.0F, pRegion.p());
			Stack digits = GameState.toDigitStack(count);

			org.anddev.andengine.opengl.c.e.c tileRegion = GameState.getInstance().digitRegion;

			// one digit sprite per stack entry, laid out left to right above the container
			for (int i = digits.size() - 1; i >= 0; i = i - 1) {
				int digit = ((Integer) digits.get(i)).intValue();
				a digitSprite = new a(0.0F, 0.0F, 15.0F, 23.0F,
						tileRegion.r());
				digitSprite.e(digit);
				digitSprite.b(this.container.f_() + (digits.size() - i - 1)
						* 15, this.container.h() - 30.0F);
				this.container.c(digitSprite);
			}

			c(this.container);
		}

		protected final void a(float elapsed) {
			super.a(elapsed);
			// show once, then hide again after the interval has passed
			if ((!this.ready) && (!this.stopped) && (!this.locked)) {
				if (this.spawnPending) {
					this.spawnPending = false;
					ScoreShowListener showListener = new ScoreShowListener(this);
					a(new org.anddev.andengine.d.a.h(0.5F, -150.0F, 15.0F, showListener, org.anddev.andengine.h.a.a.b.a()));
				}
				// this.elapsed counts gated calls, not the float parameter it shadows. Starting
				// from 0, the 251st gated call sees 250 and passes the hide object. spawnPending
				// stays false after its one use.
				if (this.interval <= this.elapsed) {
					this.elapsed = 0;
					this.ready = true;
					ScoreHideListener hideListener = new ScoreHideListener(this);
					a(new org.anddev.andengine.d.a.h(0.5F, 15.0F, -150.0F, hideListener, org.anddev.andengine.h.a.a.b.a()));
				}
				this.elapsed += 1;
			}
		}

		public final void remove() {
			((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new ScoreSceneRemover(this));
		}
	}
