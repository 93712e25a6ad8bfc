/*
 * Delayed effect tied to a Creep. The constructor builds a glow sprite from interface atlas entry
 * 77 as 6 by 1 tiles and an icon from entry 3 placed on the owner, and hands them to GameManager
 * under LAYER_0 and LAYER_2. Each call of a() counts one step until duration, then plays
 * burstSound and starts the glow animation with an ExpandCallback; dismiss() hands a DismissTask
 * to the context.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class TimedEffect extends a_2 {

	Creep owner;
	org.anddev.andengine.d.f.a glowSprite;
	org.anddev.andengine.d.f.d iconSprite;
	public float duration = 100;
	public float elapsed = 0;
	boolean done;
	
	public TimedEffect(Creep c) {
		
		owner = c;
		
		org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().interfaceSheet.get(1);
		c_2 texture = (c_2)GameState.getInstance().interfaceSheet.get(0);
        org.anddev.andengine.opengl.c.e.c textureRegion = null;
        
        org.anddev.andengine.e.b.a.a.a.a.i texinfo = atlas.a(77);
	 	textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(),texinfo.g(),texinfo.d(),texinfo.e(),6,1);
	 	
	 	glowSprite = new org.anddev.andengine.d.f.a(0,0,textureRegion.r());
	 	
	 	texinfo = atlas.a(3);
		iconSprite = new org.anddev.andengine.d.f.d(0,0,texinfo.p());
		
	 	glowSprite.b(false);
	 	
	 	//Place the icon on the owner and centre the glow sprite over it
	 	float x = owner.u();
	 	float y = owner.v();
	 	iconSprite.b(x, y);
	 	
	 	x = owner.u()+owner.f_()*0.5f - glowSprite.f_()*0.5f;
	 	y = owner.v()+owner.h()*0.5f - glowSprite.h()*0.5f;
	 	glowSprite.b(x, y);
	 	GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(iconSprite);
	 	GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(glowSprite);
	}
	
	@Override
	protected final void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// elapsed rises by one per call whatever pSecondsElapsed is, so with duration 100 the
		// effect fires on the 101st call; done then stops all further counting.
		if (!done) {
			if (elapsed >= duration) {
				done = true;
				glowSprite.b(true);
				iconSprite.b(false);
		    	owner.b(true);
		    	AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().burstSound);
		    	ExpandCallback callback = new ExpandCallback(this);
		    	glowSprite.a(100, callback);
		    	elapsed = 0;
			}
			elapsed++;
		}
	}
	
	public final void dismiss() {
		((AlvonixTD)org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new DismissTask(this));
	}
}
