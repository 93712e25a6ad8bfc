package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/**
 * Engine stand-in (an AndEngine scale modifier whose arguments were folded away): one 1 s pulse,
 * scale 1 → 1.15 → 1, so that looped it throbs (the selection cursor's marker).
 */
public final class l extends BaseEntityModifier {
	private static final float DURATION = 1f;
	private static final float PEAK_SCALE = 1.15f;

	public l() {
		super(DURATION, null, null);
	}

	@Override
	protected void onUpdate(final float progress, final c_2 entity) {
		final float height = 1 - Math.abs(2 * progress - 1);
		entity.f(1 + (PEAK_SCALE - 1) * height);
	}
}
