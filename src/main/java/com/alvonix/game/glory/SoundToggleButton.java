/*
 * A tap flips and saves the sound flag through AlvonixTD.toggleSound and shows frame 1 if sound is
 * now on, 0 if off; sounds already playing are not stopped. Other actions return false and pass
 * on.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;

/**
 * The main menu's sound switch: frame 1 while the sound is on, 0 while it is off. It takes its
 * own touches, so MenuScene's tap pulse never resets its frame.
 */
final class SoundToggleButton extends a
{
	SoundToggleButton(MenuScene owner, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.f())
		{
			AlvonixTD.toggleSound();
			e(GameManager.getInstance().getApp().soundOn ? 1 : 0);
			return true;
		}
		return false;
	}
}
