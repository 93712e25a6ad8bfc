/*
 * Base for entities that subclasses tick through update(); remove() detaches nothing itself, it
 * hands a RemoveAction for this entity to the AlvonixTD context.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;

public abstract class GameEntity extends org.anddev.andengine.d.c.c {

	public boolean alive = true;
	public com.alvonix.game.glory.common.Waypoint spec; 
	public int level;
	public float rotation;

	public GameEntity(float pX, float pY) {
		super(pX, pY, 2, 2);
	}
	public abstract void update();
	
	public void remove() {
		((AlvonixTD)org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new RemoveAction(this));
    }
}
