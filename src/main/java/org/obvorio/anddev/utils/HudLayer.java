/*
 * Owns one rectangle sized from GameManager's screen dimensions, coloured with a(0, 0, 0) and
 * added as this layer's child. fadeIn and fadeOut both go through fade, which attaches a
 * 0.5-second modifier running from pFrom to pTo. When that modifier ends, fade casts s() to
 * SceneListener and calls onShow or onHide.
 */
package org.obvorio.anddev.utils;

/**
 * LAYER_4 of a scene: holds a black screen-sized shade over the other layers. fadeIn() fades the
 * scene in and then calls its onShow, fadeOut() fades it out and then calls its onHide. A plain
 * entity, not a shape, so that the scene's c(layer) attaches it.
 */
public final class HudLayer extends org.anddev.andengine.d.a_2 {

	private static final float FADE_SECONDS = 0.5f;

	private final org.anddev.andengine.d.c.c shade;

	public HudLayer() {
		// The screen size is read once here, so the shade keeps the dimensions it had at
		// construction.
		shade = new org.anddev.andengine.d.c.c(0, 0, GameManager.getInstance().getScreenWidth(),
				GameManager.getInstance().getScreenHeight());
		shade.a(0, 0, 0);
		this.c(shade);
	}

	public final void fadeIn() {
		this.fade(1f, 0f, true);
	}

	public final void fadeOut() {
		this.fade(0f, 1f, false);
	}

	/** Dims the scene under a dialog; 0 clears it. */
	public final void setShade(final float pAlpha) {
		shade.g(pAlpha);
	}

	private void fade(final float pFrom, final float pTo, final boolean pShow) {
		shade.a(new org.anddev.andengine.d.a.a(FADE_SECONDS, pFrom, pTo, new org.anddev.andengine.d.a.e() {
			public void a(Object pItem) {
			}

			public void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
				// s() is read when the modifier ends, not when it starts, so by then it must
				// return a SceneListener or the cast throws ClassCastException.
				final SceneListener scene = (SceneListener) HudLayer.this.s();
				if (pShow) {
					scene.onShow();
				} else {
					scene.onHide();
				}
			}
		}));
	}
}
