/*
 * The four walking directions; every creep kind in this document starts facing up.
 */
package com.alvonix.game.glory.tower;

/**
 * The way a creep is walking, which picks its walk animation.
 */
public enum Direction {
	up, down, left, right
}
