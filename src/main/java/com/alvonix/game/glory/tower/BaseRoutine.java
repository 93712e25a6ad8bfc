/*
 * Routine base: tick() delegates to update(), start() and update() are empty hooks for subclasses,
 * and onFinish() removes this routine from GameManager.traps.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

import org.anddev.andengine.d.a_2;

/**
 * A skill's timed routine (TimedTrap, TargetedStrike): an entity ticked by the battle's routine
 * list (GameManager.traps) until it finishes. Subclasses start once and then update each tick.
 */
public class BaseRoutine extends a_2 implements TickingEntity {

	public final void tick() {
		update();
	}

	public void start() {
	}

	public void update() {
	}

	/** Leaves the routine list, so the routine is ticked no more. */
	public void onFinish() {
		// A subclass that never calls onFinish() stays in the list and keeps being ticked.
		GameManager.getInstance().traps.remove(this);
	}
}
