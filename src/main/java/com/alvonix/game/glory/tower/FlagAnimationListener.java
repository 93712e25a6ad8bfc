/*
 * Animation listener: when the flag's animation reports back, it calls b(false) on the scene's
 * flag and sets started on the scene.
 */
package com.alvonix.game.glory.tower;

/**
 * The flag has waved once: hide it until the scene restarts it after its delay.
 */
final class FlagAnimationListener implements org.anddev.andengine.d.f.b {
	final EnemyWaveScene scene;

	FlagAnimationListener(EnemyWaveScene pScene) {
		scene = pScene;
	}

	@Override
	public final void a(org.anddev.andengine.d.f.a pSprite) {
		scene.flag.b(false);
		scene.started = true;
	}
}
