/*
 * Plays a short effect at a given point. d_ shifts the stored point by half the sprite's f_() and
 * h() before passing it to b. It then starts sprite.a with 100 and a SpawnStep, and onDone posts a
 * SpawnEnd through the AlvonixTD context.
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

public final class SpawnSprite extends a_2 {
	a sprite;

	/**
	 * Center positions.
	 */
	float startX;
	float startY;

	public SpawnSprite(int pShape, float pX, float pY) {
		startX = pX;
		startY = pY;

		c e = null;
		h a = null;
		i r = null;
		c_2 t = null;

		// pShape 1 takes effect region 5 split 5 by 1, and pShape 2 takes region 4 split 3 by 1;
		// any other value leaves e null when sprite is built.
		switch(pShape) {
		case 1: {
			a = (h) GameState.getInstance().effectTextures.get(1);
			t = (c_2) GameState.getInstance().effectTextures.get(0);
			r = a.a(5);

			e = new c(t, r.f(), r.g(), r.d(), r.e(), 5, 1);
			break;
		}
		case 2: {
			a = (h) GameState.getInstance().effectTextures.get(1);
			t = (c_2) GameState.getInstance().effectTextures.get(0);
			r = a.a(4);

			e = new c(t, r.f(), r.g(), r.d(), r.e(), 3, 1);
			break;
		}}

		sprite = new a(0, 0, e);

		c(sprite);
	}

	@Override
	public final void d_() {
		super.d_();

		startX = startX - sprite.f_() * .5f;
		startY = startY - sprite.h() * .5f;
		b(startX, startY);

		SpawnStep spawnStep = new SpawnStep(this);
		sprite.a(100, spawnStep);
	}

	public final void onDone() {
		((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new SpawnEnd(this));
	}
}
