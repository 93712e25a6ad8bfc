/*
 * Builds an item sprite whose id is its zero-based position plus one, so position 0 gives id 1,
 * and hands c(...) a LevelSelectButton made from it.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.c.c;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

final class MenuItemSprite extends d
{
	int id;
	
	public MenuItemSprite(int pos, b pTextureRegion) 
	{
		super(0f, 0f, 64f, 77f, pTextureRegion);
		id = pos + 1;
		label = new LevelSelectButton(this);
		label.g(0);
		c(label);
	}

	c label;
	
	protected final void a(float elapsed)
	{
		super.a(elapsed);
	}

}
