/*
 * Builds a one-off effect entity. The constructor cuts region 2 of the effect texture into a
 * 4-by-1 c and attaches a sprite made from it. d_ starts sprite.a with 150 and an ExplosionStep
 * tied to this entity, and onDone posts an ExplosionTask for it through the AlvonixTD context.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class ExplosionEffect extends a_2 {
	public a sprite;

	public ExplosionEffect() {
		h a = (h) GameState.getInstance().effectTextures.get(1);
		c_2 t = (c_2) GameState.getInstance().effectTextures.get(0);
		i r = a.a(2);

		c e = new c(t, r.f(), r.g(), r.d(), r.e(), 4, 1);

		sprite = new a(0, 0, e);

		c(sprite);
	}

	@Override
	public final void d_() {
		ExplosionStep es = new ExplosionStep(this);
		sprite.a(150, es);
	}

	public final void onDone() {
		((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new ExplosionTask(this));
	}
}
