/*
 * Places an indicator from effect atlas item 76 at values read from its owning Creep, then on each
 * update lowers the indicator's C() value by 0.05 and shifts it by one. It then requests its own
 * removal. finished starts true, so a(float) does nothing until d_() clears it.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;

 public final class TimerScene extends a_2 {
		public boolean finished = true;

		private int delayFrames = 3;
		private int waitCount = 0;
		Creep owner;
		d indicator;

		public TimerScene(Creep pOwner) {
			this.owner = pOwner;
			i item = ((h) GameState.getInstance().effectPack.get(1)).a(76);
			this.indicator = new d(0.0F, 0.0F, item.p());
			c(this.indicator);
			b(this.owner.u(), this.owner.v());
		}

		public final void d_() {
			super.d_();
			this.finished = false;
		}

		protected final void a(float elapsed) {
			super.a(elapsed);
			if (!this.finished) {
				float alpha = this.indicator.C();
				// fade the indicator out while it rises, then wait a few frames before removal
				if (alpha <= 0.0F) {
					// Once C() is at or below zero, calls with waitCount 0, 1 and 2 only increment
					// it. The fourth call sees 3, sets finished and posts one TimerSceneRemover.
					// finished then blocks any second post.
					if (this.waitCount >= this.delayFrames) {
						this.finished = true;
						((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext())
								.a(new TimerSceneRemover(this));
					}
					this.waitCount += 1;
				} else {
					this.indicator.g(alpha - 0.05F);
					this.indicator.b(this.indicator.u(), this.indicator.v() - 1f);
					b(this.owner);
				}
			}
		}
	}
