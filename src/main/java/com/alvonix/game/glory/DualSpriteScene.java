/*
 * Places sprites built from two given texture regions into one scene, sets the second one's x from
 * both sprites' h() values, and gives the first sprite an f effect wrapping an l before both are
 * added.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.a.f;
import org.anddev.andengine.d.a.l;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

final class DualSpriteScene extends a_2 {

	d leftSprite;
	d rightSprite;
	
	public DualSpriteScene(b pLiteTexture, b pRightTexture) {
		this.leftSprite = new d(0, 0, pLiteTexture);
		this.rightSprite = new d(0, 0, pRightTexture);
		
		this.leftSprite.f_();
		this.rightSprite.f_();
		
		final float halfLeftSpriteHeight = this.leftSprite.h() * 0.5f;
		
		// For h() values of 100 and 50 the x is 50 - 20 = 30; y stays 0.
		final float rightSpriteX = halfLeftSpriteHeight - this.rightSprite.h() * 0.4f;
		final float rightSpriteY = 0;
		
		this.rightSprite.b(rightSpriteX, rightSpriteY);
		
		this.leftSprite.H();
		this.leftSprite.a(new f(new l()));
		
		c(this.leftSprite);
		c(this.rightSprite);
	}
}
