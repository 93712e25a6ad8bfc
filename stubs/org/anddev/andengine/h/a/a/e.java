package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseQuadInOut): only the curve's shape matters. */
public final class e implements p {
	private static final e INSTANCE = new e();

	private e() {
	}

	public static e a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		final float t = duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
		return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
	}
}
