package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseQuadIn): only the curve's shape matters. */
public final class c implements p {
	private static final c INSTANCE = new c();

	private c() {
	}

	public static c a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		final float t = duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
		return t * t;
	}
}
