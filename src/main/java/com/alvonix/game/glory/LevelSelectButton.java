/*
 * A 64 by 64 touch area tied to one MenuItemSprite that reacts only while GameScene2.ready is
 * false. An event with f() true stores the item's id as the app chapter, plays the button sound
 * and runs the modifier pair with a LevelSelectModifierListener on the item. It then starts the
 * intro and sets ready, so every later touch returns false.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.c.c;
import org.obvorio.anddev.utils.GameManager;

//
// 选关按钮
//
final class LevelSelectButton extends c
{
	final MenuItemSprite item;
	
	LevelSelectButton(MenuItemSprite item)
	{
		super(0, 0, 64, 64);
		this.item = item;
	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(GameScene2.getInstance().ready == false)
		{
			if(pSceneTouchEvent.f())
			{
				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buttonSound);
				GameManager.getInstance().getApp().chapter = this.item.id;
				
				this.item.a(new org.anddev.andengine.d.a.n(new LevelSelectModifierListener(this), new org.anddev.andengine.d.a.m(0.1f, 1, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1)));
				
				GameScene2.getInstance().startIntro();
				GameScene2.getInstance().ready = true;			
			}
			
			return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
		
		return false;
		
	}
}
