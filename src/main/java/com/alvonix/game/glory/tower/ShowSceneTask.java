/*
 * Calls E() on the strike's sourceSprite and then on its targetSprite, so both fields must be set
 * before this runs.
 */
package com.alvonix.game.glory.tower;

/**
 * Detaches a finished strike's ring and marker.
 */
final class ShowSceneTask implements Runnable {
	final TargetedStrike owner;

	ShowSceneTask(TargetedStrike pOwner) {
		owner = pOwner;
	}

	@Override
	public final void run() {
		owner.sourceSprite.E();
		owner.targetSprite.E();
	}
}
