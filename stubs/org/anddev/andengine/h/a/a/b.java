package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseLinear): only the curve's shape matters. */
public final class b implements p {
	private static final b INSTANCE = new b();

	private b() {
	}

	public static b a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		return duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
	}
}
