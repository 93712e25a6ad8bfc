package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.p;

/**
 * Engine stand-in (an AndEngine alpha modifier whose duration and values were folded away): one
 * 1 s blink, alpha 1 → 0.3 → 1, so that looped it pulses (the hint overlay's backdrop).
 */
public final class g extends BaseEntityModifier {
	private static final float DURATION = 1f;
	private static final float LOW_ALPHA = 0.3f;

	public g(final e listener, final p ease) {
		super(DURATION, listener, ease);
	}

	@Override
	protected void onUpdate(final float progress, final c_2 entity) {
		final float depth = 1 - Math.abs(2 * progress - 1);
		entity.g(1 - (1 - LOW_ALPHA) * depth);
	}
}
