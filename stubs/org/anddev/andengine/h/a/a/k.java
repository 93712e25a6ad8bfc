package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseCubicIn): only the curve's shape matters. */
public final class k implements p {
	private static final k INSTANCE = new k();

	private k() {
	}

	public static k a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		final float t = duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
		return t * t * t;
	}
}
