/*
 * Sapper creep kind that starts facing up and active, with a 30 by 30 WaveButton, and is marked
 * immune.
 */
package com.alvonix.game.glory.tower;

import org.anddev.andengine.opengl.c.e.c;

public final class ChainTower extends CannonTower {

	public ChainTower(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 30, 30);
		// slowed by no tower
		immune = true;
	}
}
