package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.opengl.c.c_2;

/**
 * Strike effect that a Projectile places where it hits. It stays idle while spawning is true.
 * After that it starts once, and it calls onFinish() only when ready and paused are both false.
 */
public final class TargetedStrike extends BaseRoutine {
	
	org.anddev.andengine.d.f.a targetSprite;
	org.anddev.andengine.d.f.a sourceSprite;
	
	public TargetedStrike(int tier) {
		//Load the sprites
		c_2 texture;
		org.anddev.andengine.e.b.a.a.a.a.h atlas;
        org.anddev.andengine.e.b.a.a.a.a.i texinfo = null;
        org.anddev.andengine.opengl.c.e.c textureRegion = null;
        
        switch(tier) {
        case 1:
        	//Starting point
        	texture = (c_2)GameState.getInstance().effectSheet.get(0);
        	atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectSheet.get(1);
    		texinfo = atlas.a(0);
    		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(), texinfo.g(),texinfo.d(), texinfo.e(),5,1);
    		texinfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1)).a(1);
        	break;
        case 2:
        	//Starting point
        	texture = (c_2)GameState.getInstance().effectSheet.get(0);
        	atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectSheet.get(1);
    		texinfo = atlas.a(1);
    		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(), texinfo.g(),texinfo.d(), texinfo.e(),5,1);
    		texinfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1)).a(1);
        	break;
        case 3:
        	//Starting point
        	texture = (c_2)GameState.getInstance().effectSheet.get(0);
        	atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectSheet.get(1);
    		texinfo = atlas.a(2);
    		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(), texinfo.g(),texinfo.d(), texinfo.e(),5,1);
    		texinfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1)).a(2);
        	break;
        case 4:
        	//Starting point
        	texture = (c_2)GameState.getInstance().effectSheet.get(0);
        	atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectSheet.get(1);
    		texinfo = atlas.a(3);
    		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(), texinfo.g(),texinfo.d(), texinfo.e(),5,1);
    		texinfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1)).a(2);
        	break;
        case 5:
        	//Starting point
        	texture = (c_2)GameState.getInstance().effectSheet.get(0);
        	atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().effectSheet.get(1);
    		texinfo = atlas.a(4);
    		textureRegion = new org.anddev.andengine.opengl.c.e.c(texture,texinfo.f(), texinfo.g(),texinfo.d(), texinfo.e(),5,1);
    		texinfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().markerSheet.get(1)).a(3);
        }

		c_2 t = (c_2)GameState.getInstance().markerSheet.get(0);
		org.anddev.andengine.opengl.c.e.c te = new org.anddev.andengine.opengl.c.e.c(t,texinfo.f(),texinfo.g(),texinfo.d(),texinfo.e(),1,1);
    	sourceSprite = new org.anddev.andengine.d.f.a(0,0,textureRegion.r());
		sourceSprite.b(false);
		targetSprite = new org.anddev.andengine.d.f.a(0,0,te.r());
		targetSprite.b(false);
        
        GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(targetSprite);
	    GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(sourceSprite);
	}
	
	@Override
	public final void update() {
		// spawning starts true, so nothing happens until the creator clears it. Projectile does
		// this only after adding the strike to the routine list. firstFrame makes start() run
		// exactly once.
		if (!spawning) {
			if (firstFrame) {
				firstFrame = false;
				start();
			} else if (!ready && !paused){
				onFinish();
			}
		}
	}
	
	@Override
	public final void onFinish() {
		((AlvonixTD)org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new ShowSceneTask(this));
        super.onFinish();
	}

    /**
     * All four flags start true. RingCallback clears ready and TargetCallback paused.
     */
    public boolean ready = true;
	public boolean paused = true;
	public boolean spawning = true;
	public boolean firstFrame = true;
    
	@Override
	public final void start() {
		//Set the position
		sourceSprite.b(u()-sourceSprite.f_()*0.3f, v()-sourceSprite.h()*0.5f);
		targetSprite.b(this);

        //Show both sprites
        sourceSprite.b(true);
    	targetSprite.b(true);
    	RingCallback callback = new RingCallback(this);
    	sourceSprite.a(100, callback);
    	//Animate the target marker
    	TargetCallback targetCallback = new TargetCallback(this);
    	targetSprite.a(new org.anddev.andengine.d.a.a(10, 1.0f, 0.0f,
                targetCallback));
	}
}
