package com.alvonix.game.glory.hud;

/**
 * Clears the content area and shows the next page.
 */
final class NextStepTask implements Runnable {

	final SceneTransitions transition;

	NextStepTask(final SceneTransitions transition) {
		this.transition = transition;
	}

	@Override
	public final void run() {
		// Emptying the content first makes each page replace the previous one instead of stacking
		// on it.
		this.transition.content.F();
		this.transition.showStep();
	}
}
