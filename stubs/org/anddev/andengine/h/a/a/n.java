package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseSineInOut): only the curve's shape matters. */
public final class n implements p {
	private static final n INSTANCE = new n();

	private n() {
	}

	public static n a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		final float t = duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
		return (float) (0.5 - 0.5 * Math.cos(t * Math.PI));
	}
}
