/*
 * On a tap it plays the click sound if sound is on, sets the info screen's tab index, refreshes
 * the tab highlight and only then switches the shown sub-scene. Other touch actions go to the base
 * button.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Tab of the info screen (0 towers, 1 enemies, 2 skills); a press shows that tab.
 */
final class LevelSelectItem extends a
{
	final int index;
	
	LevelSelectItem(int index, c pTextureRegion)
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
			MainMenuScene menu = MainMenuScene.getInstance();
			menu.tabs.selectedIndex = this.index;
			menu.tabs.refreshSelection();
			menu.switchSubScene();
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
