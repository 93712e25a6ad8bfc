/*
 * Holds no state, so one instance can serve any number of sprites. It acts only on the sprite
 * passed in, calling b(false) and then e(0).
 */
package com.alvonix.game.glory.tower;

/**
 * A controller's flash (pulse, spinner, charger, aura, shield) has played once: it hides again on
 * its first frame until the controller's next cycle shows it.
 */
final class PulseAnimationListener implements org.anddev.andengine.d.f.b {

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		pSprite.b(false);
		pSprite.e(0);
	}
}
