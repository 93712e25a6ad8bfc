package com.alvonix.game.glory.tower;

/**
 * Marks a creep kind that poison missiles hit without poisoning.
 */
public interface PoisonImmuneCreep {
}
