/*
 * A button that, on an event with f() true, runs the modifier pair with an OffersModifierListener
 * and posts what-code 15 to the activity's uiHandler. In MessageHandler that code makes the Tapjoy
 * calls and logs a Flurry event. Other events return false without the superclass.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.f.a;
import org.anddev.andengine.opengl.c.e.c;

//
// Offers按钮
//
final class OffersButton extends a
{
	final BattleScreen owner;
	
	OffersButton(BattleScreen owner, c pTextureRegion)
	{
		super(0, 0, pTextureRegion);
		this.owner = owner;
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.f())
		{
			OffersButton.this.a(new org.anddev.andengine.d.a.n(new OffersModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
			AlvonixTD.getInstance().uiHandler.sendEmptyMessage(15);
			
			return true;
		}
		else
		{
			return false;
		}
		
	}

}
