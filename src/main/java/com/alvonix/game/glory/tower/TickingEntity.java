/*
 * Declares a single no-argument tick() with no return value.
 */
package com.alvonix.game.glory.tower;

/**
 * Something advanced once per update by UpdateHandler.
 */
interface TickingEntity {
	void tick();
}
