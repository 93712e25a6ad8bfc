/*
 * A projectile that adds itself to LAYER_2 when built and aims along spec, from its own u(), v()
 * toward the target's point u()+f_()/2, v()+h()/2. Each update moves it by spec × rotation, grows
 * the sprite's z() toward 0.6, and picks a new creep when it has no target or its target has no
 * next waypoint. When a(target) is true it stuns, slows and damages that target, may attach a
 * SlowEffectSprite, and marks itself dead; the following update removes it. Leaving the 0–860 by
 * 0–500 box also marks it dead.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.Waypoint;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class Missile extends GameEntity
{
	public int towerType;
	public Creep target;
	public float speed;
  	public float turnRate;
  	org.anddev.andengine.d.f.a sprite;
	public double bounces = 0;
	public int hitCount = 0;
	public int state;
	public GameManager game;
	public int damage;
	
	public Missile(final int type, final Creep target, 
			final int damage, final float x, final float y, final org.anddev.andengine.opengl.c.e.c
			texture)
	{
		super(x, y);
		this.target = target;
		this.towerType = type;
		level = 150;
		sprite = new org.anddev.andengine.d.f.a(0, 0, texture);
		speed = 3.0f;
		turnRate = 0.0f;
		
		// The sprite is placed at minus half its own f_() and h().
		final float midX = -(sprite.f_() * 0.5f);
		final float midY = -(sprite.h() * 0.5f);
		sprite.b(midX, midY);
		sprite.f(0.2f);
		c(sprite);
		
		// rotation is used by update as the step multiplier, 15 per tick.
		sprite.a(100L, true);
		
		rotation = 15;
		game = GameManager.getInstance();
		game.d(GameScene.LAYER_2).c(this);
		// Aimed once from the target's state at construction; spec is not re-aimed while flying.
		spec = new Waypoint(target.u() + target.f_() * 0.5f - u(), target.v() + target.h() * 0.5f - v());
		spec = spec.normalize();
		float theta = (float)Math.atan2(target.v()+target.h()*0.5f-v(), target.u()+ target.f_()*0.5f-u());
		e(org.anddev.andengine.h.f.a(theta));
		state = 1;
		this.damage = damage;
	}
	
	public final void advance(final double n)
	{
		target = null;
		// The target is cleared so the next update picks a creep, and spec turns by 0.02 × n.
		spec.rotate(0.02f * n);
		e((float)(w() + n));
	}
	
	@Override
	public final void update()
    {
    	// A missile marked dead is hidden and removed on its next update, not on the update that
    	// killed it.
    	if (!alive) {
    		b(false);
    		this.remove();    		
    	} else { 
    		b(u() + (float)spec.getX() * rotation, v() + (float)spec.getY() * rotation);
    		// z() starts at 0.2 and grows 0.025 per tick, reaching the 0.6 cap after 16 ticks.
    		float z = sprite.z() + 0.025f;
    		if (z >= 0.6f) 
    			z = 0.6f;
    		sprite.f(z);
    		// Retargeting takes the first creep in list order for which a(...) is true; the hit
    		// itself happens on a later update if a(target) still holds.
    		if (target == null || !target.hasNextWaypoint) {
    			final CopyOnWriteArrayList l = GameManager.getInstance().creeps.observers;
				for (int i =0; i< l.size(); i++) {
					Creep tempEnemy = (Creep)l.get(i);
					if (this.a(tempEnemy)) {
						target = tempEnemy;
						break;
					}
				}
    		} else if (this.a(target)) {
				// apply special effects
				if (target != null) {
					if (!(target instanceof ChainTower)) {
						target.stunned = true;
				    	target.a(0.7f, 0.8f, 1);
				    	// Slowed speed is baseSpeed × AlvonixTDApp.speedFactor × 0.5, e.g. 2 × 1 × 0.5
				    	// = 1.
				    	target.speed = target.baseSpeed * AlvonixTDApp.speedFactor * 0.5f;
					}
					
					// Damage is damage plus damage × damageFactor of the first matching type, e.g. 20
					// with a factor of 0.5 deals 30.
					float dealtDmg = damage;
					if (target instanceof ArcherTower)
						dealtDmg += damage * ((ArcherTower)target).damageFactor;
					else if (target instanceof Tower)
						dealtDmg += damage * ((Tower)target).damageFactor;
					else if (target instanceof CannonTower)
						dealtDmg += damage * ((CannonTower)target).damageFactor;
					else if (target instanceof MageTower)
						dealtDmg += damage * ((MageTower)target).damageFactor;
					else if (target instanceof Creature)
						dealtDmg += damage * ((Creature)target).damageFactor;

					target.takeDamage(dealtDmg);
				}
				
				// towerType is the firing tower's level: 1 and 2 never slow, 3 slows unless the
				// target is a ChainTower, 4 and 5 always slow.
				boolean slowEffect = false;
				switch (towerType)
				{
				case 1: slowEffect = false; break;
				case 2: slowEffect = false; break;
				case 3: 
				{
					if (!(target instanceof ChainTower))
						slowEffect = true;
					break;
				}
				case 4: slowEffect = true; break;
				case 5: slowEffect = true; break;
				}
						
				// slowed is set once, so only the first slowing missile attaches a
				// SlowEffectSprite to a creep.
				if (!target.slowed && slowEffect) {
					//missile colliding with the monster and causing slow effect
					final org.anddev.andengine.e.b.a.a.a.a.h dataRef = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().freezeTowerTextures.get(1);
					final c_2 texture = (c_2)GameState.getInstance().freezeTowerTextures.get(0);
					final org.anddev.andengine.e.b.a.a.a.a.i rgn = dataRef.a(5);
					final org.anddev.andengine.opengl.c.e.c slowTexture
						= new org.anddev.andengine.opengl.c.e.c( texture, rgn.f(), rgn.g(), rgn.d(), rgn.e(),3,1);
					final SlowEffectSprite slowEffectO = new SlowEffectSprite(slowTexture);
					slowEffectO.f(0.6f);
					// Offsets the effect by half the target's f_() and h() minus half, and 0.52
					// of, its own.
					final float x = -(slowEffectO.f_()*0.5f) + target.f_()*0.5f;
					final float y = -(slowEffectO.h()*0.52f) + target.h()*0.5f;
					slowEffectO.b(x, y);
					target.c(slowEffectO);
					target.slowed = true;
					slowEffectO.a(120L, false);
				}
				
				// The missile is spent; returning here skips the bounds check for this tick.
				alive = false;
				return;
			}
				
	    	if (u() < 0 || u() > 860 
	    			|| v() < 0 || v() > 500)
	    		alive = false;
    	}
    }
}
