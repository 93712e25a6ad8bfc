/*
 * Sprite for one tower type, placed at 0,0. A touch passing f() plays the click sound, selects
 * this type on the towers tab and rebuilds the tab around it; other touches get the sprite's
 * default handling.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Tower type on the towers tab; a press shows that type's five levels, level 1 selected.
 */
final class TowerSlot extends a
{
	final int index;
	
	TowerSlot(int index, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.index = index;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
			ItemSelectionLayer layer = MainMenuScene.getInstance().towersTab;
			// Order matters here: the type is stored before the items are rebuilt, and the cursor
			// is reset before it and the status are redrawn.
			layer.selectedIndex = this.index;
			layer.refreshSlotHighlight();
			layer.resetCursor();
			layer.createItems();
			layer.updateCursor();
			layer.updateStatus();
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
