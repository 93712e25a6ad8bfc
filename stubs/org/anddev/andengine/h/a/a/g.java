package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseCubicOut): only the curve's shape matters. */
public final class g implements p {
	private static final g INSTANCE = new g();

	private g() {
	}

	public static g a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		final float t = duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
		return 1 - (1 - t) * (1 - t) * (1 - t);
	}
}
