/*
 * A tap plays the click sound when sound is on and calls endTutorial on GameScene2's current
 * instance. It returns true for every touch action, so nothing passes through to the shade or
 * below.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

/**
 * The tutorial prompt's no: the prompt closes and is not shown again.
 */
final class DialogRightButton extends d
{
	final DialogScene dialog;
	
	DialogRightButton(DialogScene dialog, b region)
	{
		super(0, 0, region);
		this.dialog = dialog;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float touchX, float touchY)
	{
		if (touchEvent.f())
		{
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
			GameScene2.getInstance().endTutorial();
		}
		return true;
	}
}
