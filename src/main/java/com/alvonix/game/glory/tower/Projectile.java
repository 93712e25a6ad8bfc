/*
 * Lobbed projectile that flies from its own origin to a Creep target along a parabola over
 * flightTime time units, re-aiming every update at the target's current point. update() advances
 * time by 1.5 per call, turns toward the next step and pulses the sprite scale. When the hit test
 * passes near the end, it damages every creep within splashRadius, queues a TargetedStrike and
 * goes inactive. After that, update() only counts interval up to remove().
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Projectile extends GameEntity {

	public float startX;
	public float startY;
	public float gravity = 1.3f;
	public float velocityY;
	public float velocityX;
	public float originX;
	public float originY;
	public float time;
	public float speed = 20;
	public float interval;
	public float speedScale;
	public float angle;
	public GameManager layer;
	public float nextY;
	public float nextX;
	public float deltaX;
	public float deltaY;
	public Creep target;
	public float hitY;
	public float hitX;
	public boolean active = true;
	public int tier;
	public int splashRadius;
	public int damageLevel;
	public boolean scaleGrowing = false;
	public int offsetY;
	public int offsetX;
	public int power;
	public float flightTime;
	public org.anddev.andengine.d.f.a sprite;

	Object owner;
	
	public Projectile(int tier, Creep creep, PointF location, float pX,
			float pY, org.anddev.andengine.opengl.c.e.c textureRegion) {
		super(pX, pY);
		sprite = new org.anddev.andengine.d.f.a(0,0,textureRegion.r());
		sprite.e(0);
		owner = null;
		target = creep;
		this.tier = tier;
		time = 0;
		// Hit tests begin once time + 2 reaches this, at time 15, which is the eleventh update
		// because time steps by 1.5.
		flightTime = 17;
		startX = location.x+target.offsetX;
		startY = location.y+target.offsetY;
		offsetX = 0;
		offsetY = 10;
		speedScale = 1;
        layer = GameManager.getInstance();
        
        sprite.b(-(sprite.f_() * 0.5f), -(sprite.h() * 0.5f));
    	c(sprite);
    	layer.d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(this);
        
        originX = u();
        originY = v();
        
        velocityX = (startX + target.f_()*0.5f - originX) / flightTime;
        // Solves update()'s arc, y(t) = originY + t*velocityY + gravity*t*t/2, so that
        // y(flightTime) equals startY plus half of target.h(). Gravity 1.3 and flightTime 17 give
        // a drop term of 187.85, so a point 50 past originY needs velocityY = (50 - 187.85) / 17,
        // about -8.11.
        velocityY = (startY + target.h()*0.5f - originY - gravity*flightTime*(flightTime/2)) / flightTime;
        
        sprite.f(0.4f);
    }
	
	@Override
	public final void update() {
		if (!active) {
			// interval starts at 0 and speedScale at 1, so remove() runs on the second inactive
			// update.
			if (interval == speedScale) {
				remove();
			}
			interval++;
		} else {
			//Re-aim at the target's current centre
			velocityX = (target.u()+target.f_()*0.5f - originX) / flightTime;
		    velocityY = (target.v()+target.h()*0.5f - originY - gravity * flightTime*(flightTime/2)) / flightTime;
			
			float x = originX + time * velocityX;
			float y = originY + time * velocityY + (gravity * time * time) / 2;
			
			b(x, y);
			
	        // time is raised by one only to sample the next point on the arc and is restored right
	        // after; the difference gives atan2 the travel direction.
	        time += 1;
	        
	        nextY = originY + time * velocityY + (gravity * time * time) / 2;
	    	nextX = originX + time * velocityX;
	    	
	    	time -= 1;
	    	deltaY = nextY - y;
	    	deltaX = nextX - x;
			angle = (float) Math.atan2(deltaY,deltaX);
			
			//Rotate on the go
			e((float) (360 - Math.atan2(-Math.sin(angle) * speed, Math.cos(angle) * speed) * 180 / Math.PI));
			
			// Scale grows by 0.07 from 0.4 until it reaches 0.8 (0.82 after six updates), which
			// sets scaleGrowing; then it shrinks by 0.05 and, once below 0.4, stays pinned at 0.2.
			float sz = sprite.z();
			if (scaleGrowing) {
				sz-=0.05f;
				if (sz < 0.4f) {
					sz = 0.2f;
				}
			} else {
				sz+=0.07f;
				if (sz >= 0.8f) {
					scaleGrowing = true;
				}
			}
			sprite.f(sz);
			
			//We might now have hit the target, check if we've hit it
            if (target != null && target.hasNextWaypoint && (time + 2.0f >= flightTime) && a(target)) {
            	
            	//AoE damage
            	AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().impactSound);
            	hitX = u();
            	hitY = v();
            	
            	CopyOnWriteArrayList cs = GameManager.getInstance().creeps.observers;
            	for (int j = 0; j < cs.size(); j++) {
            		Creep c = (Creep) cs.get(j); 
            		// Boundary counts as in range: offsets 30 and 40 give 50, inside splashRadius
            		// 50.
            		boolean inRange = Math.sqrt(Math.pow((c.u()+c.f_()/2) - hitX, 2) + Math.pow((c.v()+c.h()/2) - hitY, 2)) <= splashRadius;
            		if (inRange) {
            			// The bonus is chosen by the struck target's class, not by creep c, so
            			// every creep in range takes the same power plus bonus; a target matching
            			// no branch adds nothing.
            			float bonusDamage = 0;
            			//Apply the damage bonus of the target's type
            			if (target instanceof ArcherTower) {
            				bonusDamage = ((ArcherTower)target).bonusPerLevel * (float) power;
            			} else if (target instanceof Tower) {
            				bonusDamage = ((Tower)target).bonusPerLevel * (float) power;
            			} else if (target instanceof CannonTower) {
            				bonusDamage = ((CannonTower)target).bonusPerLevel * (float) power;
            			} else if (target instanceof MageTower) {
            				bonusDamage = ((MageTower)target).bonusPerLevel * (float) power;
            			} else if (target instanceof Creature) {
            				bonusDamage = ((Creature)target).bonusPerLevel * (float) power;
            			}
            			c.takeDamage(bonusDamage+power);
            		}
            	}
                
            	//Spawn the strike effect at the target
            	TargetedStrike strike = new TargetedStrike(tier);
            	strike.b(target);
            	GameManager.getInstance().traps.add(strike);
            	// Cleared only after the strike is in the routine list, so it launches on its next
            	// advance.
            	strike.spawning = false;
            	
            	active = false;
            } else if (time >= flightTime) {
            	// Without a hit, time goes 15, 16.5, 18, and the update at 18 removes the
            	// projectile.
            	remove();
            	active = false;
            } else {
            	time += 1.5f;
            }
		}
	}
	
	
	@Override
	public final void remove() {
		target = null;
		owner = null;
        layer = null;
        super.remove();
    }
}
