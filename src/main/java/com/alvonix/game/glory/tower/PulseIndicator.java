/*
 * Tier-based marker that blinks on its parent. The constructor builds the sprite from marker sheet
 * entries 7, 8 or 9 for tiers 3, 4 and 5, then calls onStart(), which attaches it and enables
 * ticking. onTick() counts up to pulseInterval, arms pulseOn, and on the following tick runs an
 * animation of 200 with a PulseAnimationListener; onPause() and onResume() toggle disabled.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.c_2;

public final class PulseIndicator extends Controller {

	public boolean disabled = true;
	public org.anddev.andengine.d.f.a indicator;
    public int pulseInterval = 120;
    public int pulseCounter = 0;
	public int tier;
    public boolean pulseOn;
        
    public PulseIndicator(int tier) {
    	
    	//Load the right indicator sprite
        c_2 texture;
        org.anddev.andengine.e.b.a.a.a.a.h atlas;
        org.anddev.andengine.opengl.c.e.c textureRegion = null;
        org.anddev.andengine.e.b.a.a.a.a.i texinfo;
        this.tier = tier;
        
        // Only tiers 3, 4 and 5 assign textureRegion; any other tier leaves it null, and the
        // constructor throws NullPointerException at textureRegion.r().
        switch (tier) {
        case 3:
        	texture = (c_2) GameState.getInstance().markerSheet.get(0);
	 		atlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1);
	 		texinfo = atlas.a(7);
	 		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(),texinfo.g(),texinfo.d(),texinfo.e(),5,1);
	 		break;
        case 4:
        	texture = (c_2) GameState.getInstance().markerSheet.get(0);
	 		atlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1);
	 		texinfo = atlas.a(8);
	 		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(),texinfo.g(),texinfo.d(),texinfo.e(),5,1);
	 		break;
        case 5:
        	texture = (c_2) GameState.getInstance().markerSheet.get(0);
	 		atlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1);
	 		texinfo = atlas.a(9);
	 		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(),texinfo.g(),texinfo.d(),texinfo.e(),5,1);
	 		break;
        }
 		
 		indicator = new org.anddev.andengine.d.f.a(0, 0, textureRegion.r());
 		
        onStart();
        
    }
    
    //Attach the hidden indicator and enable pulsing
    @Override
    public final void onStart() {
        indicator.b(false);
        indicator.f(0.6f);
        c(indicator);
        disabled = false;
    }
    
    @Override
    public final void d_() {
        super.d_();
        float x = 0;
        float y = 0;
        // Tiers 3 to 5 share one formula: half of s()'s f_() minus half the indicator's, and half
        // of s()'s h() minus 0.63 of the indicator's; with 64 and 32 for both, that gives x 16, y
        // 11.84. Other tiers keep 0, 0.
        switch(tier) {
        case 1: break;
        case 2: break;
        case 3:
        	x = ((org.anddev.andengine.d.e.b)s()).f_()*0.5f - indicator.f_()*0.5f;
            y = ((org.anddev.andengine.d.e.b)s()).h()*0.5f - indicator.h()*0.63f;
            break;
        case 4:
        	x = ((org.anddev.andengine.d.e.b)s()).f_()*0.5f - indicator.f_()*0.5f;
            y = ((org.anddev.andengine.d.e.b)s()).h()*0.5f - indicator.h()*0.63f;
            break;
        case 5:
        	x = ((org.anddev.andengine.d.e.b)s()).f_()*0.5f - indicator.f_()*0.5f;
            y = ((org.anddev.andengine.d.e.b)s()).h()*0.5f - indicator.h()*0.63f;
            break;
        }
        b(x, y);
    }
    
    @Override
    public final void onTick() {
        //Do effects / blinking etc
        if (!disabled) {
        	// A pulse fires every 122 ticks: 120 increments, one tick to arm pulseOn and reset the
        	// counter, one to fire.
        	if (pulseOn) {
				pulseOn = false;
				indicator.b(true);
		    	PulseAnimationListener callback = new PulseAnimationListener();
		    	indicator.a(200, callback);
			} else if (pulseCounter >= pulseInterval) {
				pulseOn = true;
				pulseCounter = 0;
			} else {
				pulseCounter++;
			}
        }
    }

    @Override
    public final void onPause() {
        indicator.b(false);
        indicator.e(0);
        // pulseCounter and pulseOn are kept, so after onResume() the count continues and an armed
        // pulse fires on the first tick.
        disabled = true;
    }
    
    @Override
    public final void onResume() {
    	disabled = false;
    }
    
    @Override
    public final void remove() {
        G();
        super.remove();
    }

}
