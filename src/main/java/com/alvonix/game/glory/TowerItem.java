/*
 * Sprite for one tower level, placed at 0,0 for the tab to move. A touch passing f() plays the
 * click sound, points the towers tab's cursor at this level and redraws cursor and status; any
 * other touch gets the sprite's default handling.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Tower level (index 0 to 4) on the towers tab; a press shows that level's stats.
 */
final class TowerItem extends a
{
	final int index;
	
	TowerItem(int index, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.index = index;
		// the five levels share one five-tile strip; each item shows its own tile
		e(index);
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
			ItemSelectionLayer layer = MainMenuScene.getInstance().towersTab;
			// The index is written before both redraws, so they run with this level already
			// selected.
			layer.cursorIndex = this.index;
			layer.updateCursor();
			layer.updateStatus();
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
