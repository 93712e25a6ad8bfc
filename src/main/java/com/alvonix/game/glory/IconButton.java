/*
 * On a tap it plays the click sound if sound is on, sets the enemies tab's selectedIndex to this
 * group, and rebuilds the tab in this order: highlight, old enemy buttons removed before the
 * group's new ones are built, marker, then the first enemy's stats. Any other touch action falls
 * to the base button.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Enemy group (index 0 to 4) on the enemies tab; a press shows the group's enemies, the first
 * one selected.
 */
final class IconButton extends a
{
	final int index;
	
	IconButton(int index, c pTextureRegion)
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
			BattleScene scene = MainMenuScene.getInstance().enemiesTab;
			scene.selectedIndex = this.index;
			scene.refreshIconHighlight();
			scene.removeLevelButtons();
			scene.buildLevelButtons();
			scene.updateMarker();
			scene.showFirstLevel();
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
