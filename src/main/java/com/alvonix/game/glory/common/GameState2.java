/*
 * Two plain public ints with no logic; both are zero until the code holding the descriptor sets
 * them.
 */
package com.alvonix.game.glory.common;

/**
 * Descriptor of the battle being played, held by AlvonixTDApp.gameState (null between battles).
 */
public final class GameState2 {

	public int stage;
	/** Mana the battle adds to the player's maximum (record 14). */
	public int extraMana;
}
