/*
 * Runnable that tears down the battle's open child page and then, if a tip is queued, starts the
 * oldest one through SceneTransitions.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;

/**
 * Undoes SceneTransitions.startTransition: the pages leave the HUD, the shade lifts and the
 * battle goes on, unless a page waits: that one opens in the same update.
 */
final class CloseTask implements Runnable {
	final SceneTransitions transition;

	CloseTask(final SceneTransitions transition) {
		this.transition = transition;
	}

	@Override
	public final void run() {
		final BattleScene scene = GameManager.getInstance().battleScene;
		scene.clearChildScene();
		((org.obvorio.anddev.utils.HudLayer) scene.d(3)).setShade(0);
		GameManager.getInstance().clearChildScene();
		// waitingTips is used first in, first out: remove(0) takes the oldest, and one run starts
		// at most one tip.
		if (!scene.waitingTips.isEmpty()) {
			SceneTransitions.startTransition(scene.waitingTips.remove(0));
		}
	}
}
