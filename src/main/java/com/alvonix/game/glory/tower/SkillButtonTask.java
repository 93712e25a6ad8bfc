/*
 * Passes the owner, cast to d.d.e, to scorePanel.game.c(...), then calls E() on it. The cast needs
 * SkillButton to be of that type.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

/**
 * Removes a drop, picked up or timed out: no longer touchable, then detached.
 */
final class SkillButtonTask implements Runnable {
	final SkillButton owner;

	SkillButtonTask(SkillButton pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		GameManager.getInstance().scorePanel.game.c((org.anddev.andengine.d.d.e) owner);
		owner.E();
	}
}
