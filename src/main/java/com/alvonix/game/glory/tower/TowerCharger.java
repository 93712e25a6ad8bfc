/*
 * A controller that plays a level-specific charge animation over its parent tower at intervals.
 * Each tick while not idle, it counts cooldownTick up to cooldown, sets fireReady, and on the next
 * tick calls sprite.b(true) and starts sprite.a with a PulseAnimationListener. With a cooldown of
 * 120 that is one animation every 122 ticks. PoisonTower2 calls onPause when it acquires a target
 * and clears idle when it finds none. d_ places the controller from its parent's f_() and h(),
 * according to level.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class TowerCharger extends Controller 
{
	public org.anddev.andengine.d.f.a sprite;
	public int level;
	public boolean idle = true;
	
	/**
	 * cooldownTick is not reset by onPause, so counting resumes from where it stopped.
	 */
	public int cooldown = 120;
	public int cooldownTick = 0;
	public boolean fireReady;
	
	public TowerCharger(int level)
	{
		h texturePack = (h)GameState.getInstance().poisonAssets.get(1);
		c_2 texture = (c_2) GameState.getInstance().poisonAssets.get(0);
		
		this.level = level;
		i texRegion;
		c region;
		
		// Only levels 3, 4 and 5 build a sprite, from pack entries 2, 3 and 4 as five-by-one frame
		// grids. Any other level leaves sprite null, and the onStart call below then throws.
		switch(level)
		{
			case 3:
				 texRegion = texturePack.a(2);
				 region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 5, 1);
				sprite = new org.anddev.andengine.d.f.a(0f, 0f, region.r());
			break;
			case 4:
				texRegion = texturePack.a(3);
				region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 5, 1);
				sprite = new org.anddev.andengine.d.f.a(0f, 0f, region.r());
			break;
			case 5:
				texturePack = (h)GameState.getInstance().poisonAssets.get(1);
				texture = (c_2) GameState.getInstance().poisonAssets.get(0);
				texRegion = texturePack.a(4);
				region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 5, 1);
				sprite = new org.anddev.andengine.d.f.a(0f, 0f, region.r());
			break;				
		}
		
		// onStart sets idle to false, so a new charger begins counting at once despite the field's
		// initial true.
		this.onStart();
	}
	
	@Override
	public final void onStart()
	{
		sprite.b(false);
		sprite.f(0.6f);
		this.c(sprite);
		idle = false;
	}
	
	@Override
	public final void d_()
	{
		super.d_();
		
		float x = 0f;
		float y = 0f;
		
		// Example for levels 3 and 4: a parent f_() of 60 and a sprite f_() of 20 give x = 30 − 10
		// = 20; level 5 uses 0.63 of the sprite's h() instead of 0.6.
		switch(level)
		{
			case 1:
				x = 0f;
				y = 0f;
			break;
			case 2:
				x = 0f;
				y = 0f;
			break;
			case 3:
				x = ((org.anddev.andengine.d.e.b) this.s()).f_()*0.5f - sprite.f_()*0.5f;
				y = ((org.anddev.andengine.d.e.b) this.s()).h() * 0.5f - sprite.h() * 0.6f;
			break;
			case 4:
				x = ((org.anddev.andengine.d.e.b) this.s()).f_()*0.5f - sprite.f_()*0.5f;
				y = ((org.anddev.andengine.d.e.b) this.s()).h() * 0.5f - sprite.h() * 0.6f;
			break;
			case 5:
				x = ((org.anddev.andengine.d.e.b) this.s()).f_()*0.5f - sprite.f_()*0.5f;
				y = ((org.anddev.andengine.d.e.b) this.s()).h() * 0.5f - sprite.h() * 0.63f;
			break;
		}
			
		b(x, y);
	}
	
	@Override
	public final void onTick()
	{
		if(!idle)
		{
			if(fireReady)
			{
				// Show the charge and play its animation
				fireReady = false;
				sprite.b(true);
				PulseAnimationListener action = new PulseAnimationListener();
				sprite.a(200l, action);
			}
			else 
			{
				if(cooldownTick >= cooldown)
				{
					fireReady = true;
					cooldownTick = 0;
				}
				else 
				{
					cooldownTick++;
				}
			}
		}
	}
	
	@Override
	public final void onPause()
	{
		// Unlike onTick, this also calls sprite.e(0) and sets idle, which stops counting until
		// idle is cleared.
		sprite.b(false);
		sprite.e(0);
		idle = true;
	}
	
	@Override
	public final void onResume()
	{
		// PoisonTower2 sets idle to false directly instead of calling this method.
		idle = false;
	}
}
