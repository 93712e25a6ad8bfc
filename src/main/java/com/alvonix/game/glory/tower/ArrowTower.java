/*
 * Sapper creep kind that starts facing up and active, with a 30 by 30 WaveButton as its health
 * bar.
 */
package com.alvonix.game.glory.tower;

import org.anddev.andengine.opengl.c.e.c;

public final class ArrowTower extends CannonTower {

	public ArrowTower(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 30, 30);
	}
}
