/*
 * Runnable that removes the creep from the given ObserverList and then calls E() on it. Holding
 * both references lets the removal run later as a task.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.runtime.ObserverList;

/**
 * Takes a dead creep off the creep list and the scene.
 */
final class CreepRemovalRunnable implements Runnable {
	final Creep creep;
	final ObserverList creeps;

	CreepRemovalRunnable(Creep pCreep, ObserverList pCreeps) {
		creep = pCreep;
		creeps = pCreeps;
	}

	@Override
	public final void run() {
		creeps.remove(creep);
		creep.E();
	}
}
