/*
 * On a tap it plays the click sound if sound is on, stores index as the enemies tab's phase, moves
 * the marker, and then passes level and LevelLoader.load(level) to hud.updateProgress. A button
 * built with index 2 and level 7 sets phase 2 and loads kind 7. Other actions go to the base
 * button.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelLoader;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Enemy on the enemies tab: index is its slot in the group, level its kind (1 to 23); a press
 * shows its stats.
 */
final class LevelButton extends a
{
	final int index;
	final int level;
	
	LevelButton(int index, int level, float pX, float pY, c pTextureRegion)
	{
		super(pX, pY, pTextureRegion);
		this.index = index;
		this.level = level;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
			BattleScene scene = MainMenuScene.getInstance().enemiesTab;
			scene.phase = this.index;
			scene.updateMarker();
			scene.hud.updateProgress(this.level, LevelLoader.load(this.level));
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
