/*
 * Starts at the given point using pRegion.r() rather than the region itself. Its d_() override
 * first calls the superclass, then registers a callback through a(60, ...). That callback posts a
 * Runnable which adds a GoldLabel at u(), v() to s() using the points font, and only then calls
 * E() on itself.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

/**
 * The burst where a drop was picked up; once it has played, a "+ 10g" label pays the reward.
 */
final class SkillEffect extends org.anddev.andengine.d.f.a {

	SkillEffect(float pX, float pY, org.anddev.andengine.opengl.c.e.c pRegion) {
		super(pX, pY, pRegion.r());
	}

	@Override
	public final void d_() {
		super.d_();
		a(60, new org.anddev.andengine.d.f.b() {
			public void a(org.anddev.andengine.d.f.a pSprite) {
				((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new Runnable() {
					public void run() {
						s().c(new GoldLabel(u(), v(), GameState.getInstance().pointsFont));
						E();
					}
				});
			}
		});
	}
}
