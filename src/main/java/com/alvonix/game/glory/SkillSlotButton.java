/*
 * On a tap it plays the click sound if sound is on, sets the skills tab's selectedIndex to this
 * slot, then moves the cursor and shows the selected item, both after the index changes. Other
 * touch actions go to the base button.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

/**
 * Slot (index 0 to 2) on the skills tab; a press shows that slot's preview.
 */
final class SkillSlotButton extends a
{
	final int index;
	
	SkillSlotButton(int index, c pTextureRegion)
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
			ShopMenu menu = MainMenuScene.getInstance().skillsTab;
			menu.selectedIndex = this.index;
			menu.updateCursor();
			menu.showSelectedItem();
			return true;
		}
		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
