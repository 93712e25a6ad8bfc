/*
 * A pulsing indicator that FreezeTower attaches from level 3 up. The constructor takes atlas entry
 * 2, 3 or 4 for levels 3, 4 or 5, builds indicatorSprite and runs onStart, which hides the sprite,
 * attaches it and clears idle. onTick counts pulseTimer to pulseInterval and on the following tick
 * shows the sprite and starts a 200L animation with a PulseAnimationListener. onPause hides the
 * sprite and sets idle so onTick does nothing until onResume; d_ recomputes the position from the
 * parent on each call.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.c_2;

public final class PulseEffect extends Controller 
{
	public int level;
	public org.anddev.andengine.d.f.a indicatorSprite;
	public boolean pulsing;
	public boolean idle = true;
	public int pulseInterval = 120;
	public int pulseTimer = 0;
	
	public PulseEffect(final int level)
	{
		org.anddev.andengine.opengl.c.e.c tex = null;
		this.level = level;
		
		// Only levels 3 to 5 set tex; for any other level tex.r() below throws a
		// NullPointerException, so callers pass 3 to 5, as FreezeTower does.
		switch (level)
		{
		case 1:
		case 2: break;  // no effect
		case 3: 
		{
			final org.anddev.andengine.e.b.a.a.a.a.h rgn =
					(org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().freezeTowerTextures.get(1);
			final c_2 texture = (c_2)GameState.getInstance().freezeTowerTextures.get(0);
			final org.anddev.andengine.e.b.a.a.a.a.i dataRef
			= rgn.a(2);
			tex = new org.anddev.andengine.opengl.c.e.c(texture,
					dataRef.f(), dataRef.g(), dataRef.d(), dataRef.e(),5,1);
			break;
		}
		case 4: 
		{
			final org.anddev.andengine.e.b.a.a.a.a.h rgn =
					(org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().freezeTowerTextures.get(1);
			final c_2 texture = (c_2)GameState.getInstance().freezeTowerTextures.get(0);
			final org.anddev.andengine.e.b.a.a.a.a.i dataRef
			= rgn.a(3);
			tex = new org.anddev.andengine.opengl.c.e.c(texture,
					dataRef.f(), dataRef.g(), dataRef.d(), dataRef.e(),5,1);
			break;
		}
		case 5: 
		{
			final org.anddev.andengine.e.b.a.a.a.a.h rgn =
					(org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().freezeTowerTextures.get(1);
			final c_2 texture = (c_2)GameState.getInstance().freezeTowerTextures.get(0);
			final org.anddev.andengine.e.b.a.a.a.a.i dataRef
			= rgn.a(4);
			tex = new org.anddev.andengine.opengl.c.e.c(texture,
					dataRef.f(), dataRef.g(), dataRef.d(), dataRef.e(),5,1);
			break;
		}
		}
		
		indicatorSprite = new org.anddev.andengine.d.f.a(0, 0, tex.r());
		this.onStart();
	}
	
	@Override
	public final void onStart()
	{
		indicatorSprite.b(false);
		indicatorSprite.f(0.6f);
		c(indicatorSprite);
		idle = false;
	}
	
	@Override
	public final void d_()
	{
		super.d_();
		float x, y;
	
		// s() is cast to org.anddev.andengine.d.e.b, so the parent must be of that type when d_
		// runs.
		switch(level)
		{
		case 1: 
		{
			x = 0;
			y = 0;
			break;
		}
		case 2:
		{
			x = 0;
			y = 0;
			break;
		}
		case 3: 
		{
			// With a parent f_() of 60 and a sprite f_() of 40, x = 30 − 20.8 = 9.2.
			x = ((org.anddev.andengine.d.e.b)s()).f_()*0.5f - indicatorSprite.f_() * 0.52f;
			y = ((org.anddev.andengine.d.e.b)s()).h()*0.5f - indicatorSprite.h() * 0.65f;
			break;
		}
		case 4: 
		{
			x = ((org.anddev.andengine.d.e.b)s()).f_()*0.5f - indicatorSprite.f_() * 0.52f;
			y = ((org.anddev.andengine.d.e.b)s()).h()*0.5f - indicatorSprite.h() * 0.65f;
			break;
		}
		case 5:
		{
			x = ((org.anddev.andengine.d.e.b)s()).f_()*0.5f - indicatorSprite.f_() * 0.52f;
			y = ((org.anddev.andengine.d.e.b)s()).h()*0.5f - indicatorSprite.h() * 0.65f;
			break;
		}
		default:
		{
			x = 0;
			y = 0;
		}
		}
		
		b(x, y);
	}
	
	@Override
	public final void onTick()
	{
		if (idle)
			return;
	
		// pulseTimer reaches 120 on the 120th tick, the 121st sets pulsing, and the 122nd shows
		// the pulse, so one pulse per 122 ticks.
		if (pulsing) {
			pulsing = false;
			indicatorSprite.b(true);
			PulseAnimationListener fader = new PulseAnimationListener();
			indicatorSprite.a(200L, fader);
		} else if (pulseTimer == pulseInterval) {
			pulsing = true;
			pulseTimer = 0;
		} else
			pulseTimer++;
	}
	
	@Override
	public final void onPause()
	{
		// pulseTimer and pulsing are kept, so after onResume the count carries on where it
		// stopped.
		indicatorSprite.b(false);
		indicatorSprite.e(0);
		idle = true;
	}
	
	@Override
	public final void onResume()
	{
		idle = false;
	}
	
	@Override
	public final void remove()
	{
		// G() runs before the base removal.
		G();
		super.remove();
	}
}
