/*
 * A controller that moves a small poison sprite around its anchor on an ellipse each tick.
 * PoisonTower2 fires from a blade whose pulsing flag is false and then sets that flag. onTick
 * counts pulseTick up to pulseLength and clears pulsing, after which that blade can fire again.
 * onTick only moves the sprite after onStart has set attached to false. Only the speed constructor
 * calls onStart itself.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class OrbitBlade extends Controller 
{
	public org.anddev.andengine.d.f.a sprite;
	public boolean pulsing;
	public boolean attached = true;
	public int pulseLength = 50;
	public int pulseTick = 0;
	
	public float radiusX = 6f;
	public float radiusY = 10f;
	/**
	 * The starting angle in degrees; angularSpeed is subtracted from it on every tick.
	 */
	public float angle = 220f;
	public float angularSpeed = 3.5f;
	
	public OrbitBlade()
	{
		h texturePack = (h)GameState.getInstance().poisonAssets.get(1);
		c_2 texture = (c_2) GameState.getInstance().poisonAssets.get(0);
		i texRegion = texturePack.a(1);
		c region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 1, 1);
			
		this.sprite = new org.anddev.andengine.d.f.a(0f, 0f, 18f, 18f, region.r());
		this.sprite.b(false);
	}
	
	public OrbitBlade(float speed)
	{
		this();
		this.angularSpeed = speed;
		onStart();
	}
	
	@Override
	public final void onStart()
	{
		sprite.b(true);
		this.c(sprite);
		this.attached = false;
	}
	
	@Override
	public final void onTick()
	{
		if(!this.attached)
		{
			if(pulsing)
			{
				pulseTick++;
				
				// With pulseLength 50, the blade can fire again 50 ticks after a shot.
				if(this.pulseLength == pulseTick)
				{
					pulseTick = 0;
					pulsing = false;
					sprite.b(true);
				}
			}
			
			angle -= angularSpeed;
			
			// The 360 reset only triggers for negative speeds. With a positive speed the angle
			// keeps falling (220, 216.5, …) and sin and cos handle negative values.
			if(angle >= 360f)
				angle = 0f;
			
			// Position on an ellipse around the anchor point
			float y = (float) (Math.sin(org.anddev.andengine.h.f.b(angle)) * (radiusY * 0.5f + 10));
			float x = (float) (Math.cos(org.anddev.andengine.h.f.b(angle)) * radiusX);
			
			sprite.b(x - sprite.f_() * 0.5f, y - sprite.h() * 0.5f);
			
			// Rotation is the angle offset by 90 degrees, with the sign chosen by the direction of
			// travel; a speed of 0 takes the +90 branch.
			if(angularSpeed > 0)
				sprite.e(angle - 90f);
			else
				sprite.e(angle + 90f);
		}
	}
}
