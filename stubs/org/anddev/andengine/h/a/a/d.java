package org.anddev.andengine.h.a.a;

/** Engine stand-in (AndEngine's EaseQuadOut): only the curve's shape matters. */
public final class d implements p {
	private static final d INSTANCE = new d();

	private d() {
	}

	public static d a() {
		return INSTANCE;
	}

	@Override
	public float ease(final float elapsed, final float duration) {
		// Clamped to 0..1, unlike AndEngine's unclamped elapsed/duration.
		final float t = duration <= 0 ? 1 : Math.max(0, Math.min(1, elapsed / duration));
		return t * (2 - t);
	}
}
