/*
 * A looping poison animation attached to a creep. It builds a four-by-one frame region from poison
 * pack entry 5. In d_ it positions itself from its parent's f_() and h(). On every frame in which
 * the parent creep is no longer poisoned, it queues an ExplosionTask for itself on the game
 * context.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;

public final class Explosion extends a_2 {
	boolean active = true;
	org.anddev.andengine.d.f.a sprite;
	
	public Explosion(){
		h explosions = (h) GameState.getInstance().poisonAssets.get(1);
		c_2 texture = (c_2) GameState.getInstance().poisonAssets.get(0);
		i texRegion = explosions.a(5);
		// Four columns and one row of frames from the same region.
		c region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 4, 1);
		
		sprite = new org.anddev.andengine.d.f.a(0f, 0f, region);
		
		
		sprite.a(150l, true);
		sprite.f(0.6f);
		
		c(sprite);
		
	}
	
	@Override
	public final void d_(){
		super.d_();
		// Example: a parent f_() of 40 and a sprite f_() of 20 give x = 20 − 10 = 10; y uses 0.6
		// of the sprite's h().
		b(((org.anddev.andengine.d.c.a) this.s()).f_()*0.5f - sprite.f_() * 0.5f, ((org.anddev.andengine.d.c.a) this.s()).h() * 0.5f - sprite.h() * 0.6f);
	}
	
	@Override
	protected final void a(float elapsed){
		// Once the creep is no longer poisoned, hand this effect over to the update thread
		if(!((Creep) this.s()).poisoned){
				((AlvonixTD) GameManager.getInstance().getContext()).a(new ExplosionTask(this));
		}
		super.a(elapsed);
	}
}
