/*
 * Slows all creeps and then deals damage over time. applyEffect must run first. It attaches a
 * SlowEffectSprite to every creep in creeps.observers and marks each one slowed. It also sets the
 * shared static Creep.freezeFrames to effectDuration and clears active; only after that does a()
 * advance its counters.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.hud.GameStage;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class ShockwaveTower extends a_2 {
	public boolean active = true;
	public float tickDamage = 15;
	public int effectDuration = 150;
	public int elapsedTicks = 0;
	public int maxSlots = 8;
	public int tickInterval = 20;
	public int tickCounter = 0;
	public static int effectRange = 80;
	GameStage owner;

	public ShockwaveTower(GameStage pOwner) {
		owner = pOwner;
	}

	public final void applyEffect() {
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().shockwaveSound);
		h animation = (h) GameState.getInstance().shockwaveTextures.get(1);

		c_2 t = (c_2) GameState.getInstance().shockwaveTextures.get(0);
		i r = animation.a(5);

		c e = new c(t, r.f(), r.g(), r.d(), r.e(), 3, 1);

		final CopyOnWriteArrayList targets = GameManager.getInstance().creeps.observers;
		for(int i = 0; i < targets.size(); i++) {
			final Creep target = (Creep) targets.get(i);

			final SlowEffectSprite flash = new SlowEffectSprite(e.r());
			flash.f(.6f);
			flash.b(target.f_() * .5f - flash.f_() * .5f, target.h() * .5f - flash.h() * .52f);
			target.c(flash);
			flash.a(300, false);

			Creep.freezeFrames = effectDuration;
			target.slowed = true;
		}

		active = false;
	}

	@Override
	protected final void a(float pSecondsElapsed) {
		// With tickInterval 20 and effectDuration 150, damage lands on a() calls 21, 41 and so on
		// up to 141. That makes seven hits of 15, or 105 per slowed creep, and only while the
		// static freezeFrames still equals effectDuration.
		if(!active) {
			// damage every slowed creep once per interval while the effect lasts
			if(tickInterval == tickCounter) {
				final CopyOnWriteArrayList targets = GameManager.getInstance().creeps.observers;
				for(int i = 0; i < targets.size(); i++) {
					final Creep target = (Creep) targets.get(i);
					if(target.slowed && Creep.freezeFrames == effectDuration)
						target.takeDamage(tickDamage);
				}
				tickCounter = 0;
			}
			tickCounter++;

			// The equality test makes this run once, on call 151; setting freezeFrames to 8 also
			// stops the damage check above from passing after it.
			if(effectDuration == elapsedTicks) {
				Creep.freezeFrames = 8;
				((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new ShockwaveDone(this));
			}

			elapsedTicks++;
		}

		super.a(pSecondsElapsed);
	}
}
