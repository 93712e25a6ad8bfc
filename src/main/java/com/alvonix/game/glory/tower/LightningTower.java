/*
 * Builds an ArcherTower that faces up, starts active and gets a 20 by 20 WaveButton bound to
 * itself.
 */
package com.alvonix.game.glory.tower;

import org.anddev.andengine.opengl.c.e.c;

public final class LightningTower extends ArcherTower {

	public LightningTower(c pSprite) {
		super(pSprite);
		direction = Direction.up;
		active = true;
		healthBar = new WaveButton(this, 20, 20);
	}
}
