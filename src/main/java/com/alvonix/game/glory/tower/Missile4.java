/*
 * A poison missile that, on creation, adds itself to scene layer 2 and fixes one direction toward
 * an aim point offset from its target by half the target's f_() and h(). Each update it steps
 * along that direction while its sprite scale grows to 0.6. When this.a(target) holds for a creep
 * that still has a next waypoint, it deals damage, marks itself dead and, if the creep is neither
 * already poisoned nor a PoisonImmuneCreep, attaches an Explosion and sets poisoned. After death
 * it waits a few updates and then removes itself.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.Waypoint;

import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameScene;

public final class Missile4 extends GameEntity 
{
	/**
	 * Used only as the number of updates to wait after death: travelTime counts 0, 1, 2, 3, and
	 * remove() runs on the fourth dead update.
	 */
	public float speed;
	public float travelTime;
	public Creep target;
	public int alive2;
	public GameManager game;
	
	public int damageLevel;
	
	public int towerType;
	org.anddev.andengine.d.f.a sprite;
	
	public Missile4(final int pType, final Creep pTarget, final int pDamageLevel, final float pX, final float pY, c region)
	{
		super(pX, pY);
	
		this.target = pTarget;
		this.towerType = pType;
		
		this.sprite = new org.anddev.andengine.d.f.a(0f, 0f, region);
		this.speed = 3f;
		this.travelTime = 0f;
		
		float xOffset = -(this.sprite.f_() * 0.5f);
		float yOffset = -(this.sprite.h() * 0.5f);
	
		this.sprite.b(xOffset, yOffset);
		
		this.sprite.f(0.2f);
		this.c(this.sprite);
		
		// Holds the step length, 15 units per update, not an angle.
		this.rotation = 15f;
		
		this.game = GameManager.getInstance();
		
		this.game.d(GameScene.LAYER_2).c(this);
		
		// Calculate trajectory
		this.spec = new Waypoint((target.u() +(target.f_()*0.5f)) - this.u(), (target.v() +(target.h()*0.5f)) - this.v());
		this.spec = this.spec.normalize();
		
		// Take the first step and face the target
		this.b(this.u() + (float) this.spec.getX() * this.rotation, this.v() + (float) this.spec.getY() * this.rotation);
		// Facing uses the same aim offset, recomputed after the first step.
		this.e(org.anddev.andengine.h.f.a((float) Math.atan2((target.v() +(target.h()*0.5f)) - this.v(), (target.u() + (target.f_()*0.5f)) - this.u())));
		
		this.alive2 = 1;
		this.damageLevel = pDamageLevel;
		
		this.g(0.0f);
	}
	
	@Override
	public final void update()
	{
		if(!this.alive)
		{
			if(this.travelTime == this.speed)
				remove();
			this.travelTime += 1;
		}
		else
		{
			this.b(this.u() + (float) this.spec.getX() * this.rotation, this.v() + (float) this.spec.getY() * this.rotation);
			
			// Scale starts at 0.2 and grows 0.05 per update, so it reaches the 0.6 cap after 8
			// updates.
			float scaleInc = sprite.z() + 0.05f;
			float maxScale = 0.6f;
			
			float desiredScale = scaleInc >= maxScale? maxScale : scaleInc;
			
			this.sprite.f(desiredScale);
			
			if(target != null)
			{
				// A hit only counts while the creep still has a next waypoint; otherwise the
				// missile keeps flying.
				if(target.hasNextWaypoint)
				{
					if(this.a(target))
					{
						// If target matches one of the listed types, damage is damageLevel ×
						// (poisonMultiplier + 1); otherwise it is damageLevel alone. Example: 25
						// with a multiplier of 0.5 deals 37.5.
						float poisoningPower = 0f;
						
						if(target != null)
						{
							if(this.target instanceof ArcherTower)
							{
								poisoningPower = (this.damageLevel * ((ArcherTower) target).poisonMultiplier);
							}
							else if(this.target instanceof Tower)
							{
								poisoningPower = (this.damageLevel * ((Tower) target).poisonMultiplier);
							}
							else if(this.target instanceof CannonTower)
							{
								poisoningPower = (this.damageLevel * ((CannonTower) target).poisonMultiplier);
							}
							else if(this.target instanceof MageTower)
							{
								poisoningPower = (this.damageLevel * ((MageTower) target).poisonMultiplier);
							}
							else if(this.target instanceof Creature)
							{
								poisoningPower = (this.damageLevel * ((Creature) target).poisonMultiplier);
							}
							
							poisoningPower += this.damageLevel;
							this.target.takeDamage(poisoningPower);
						}
						
						this.alive = false;
						
						// The poisoned flag keeps a second Explosion from being attached while one
						// is already running.
						if(!this.target.poisoned && !(this.target instanceof PoisonImmuneCreep))
						{
							this.target.c(new Explosion());
							this.target.poisoned = true;
						}
					}
				}
			}
		}
	}
}
