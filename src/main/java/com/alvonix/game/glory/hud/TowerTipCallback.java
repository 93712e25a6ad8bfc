/*
 * Modifier listener: the finish callback passes its stored page number to
 * BattleScene.playTransition, and the start callback does nothing.
 */
package com.alvonix.game.glory.hud;

/**
 * A newly learnt tower's build button has popped in: show that tower's tip page.
 */
final class TowerTipCallback implements org.anddev.andengine.d.a.e {
	final int page;

	TowerTipCallback(final int page) {
		this.page = page;
	}

	@Override
	public final void a(final Object o) {
	}

	@Override
	public final void a(final org.anddev.andengine.h.a.e modifier, final Object o) {
		BattleScene.playTransition(this.page);
	}
}
