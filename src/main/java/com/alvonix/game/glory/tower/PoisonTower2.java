/*
 * A poison tower with the same trigger-then-reload timing as ArrowTower2. Its shot leaves from one
 * of up to three OrbitBlade controllers, and from level 3 on it carries a TowerCharger aura.
 * fireShot launches a Missile4 from the first blade that is not pulsing and makes no missile if
 * every blade is pulsing. onLevelChanged charges money, sets frames, adds the second blade at
 * level 3 and the third at level 5, and replaces the aura at levels 4 and 5. update pauses the
 * aura when a target is acquired and clears its idle flag when none is found.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;

public final class PoisonTower2 extends Tower2
{
	public PointF targetPoint;
	
	public int shotCount;
	public boolean reloading = false;
	public int reloadLength = 8;
	public int fireFrame = 6;
	public int reloadTimer = 0;
	public int triggerCount = 0;
	
	/**
	 * Null until level 3.
	 */
	TowerCharger aura;
	
	/**
	 * Slots 0, 1 and 2 are filled at construction, level 3 and level 5; fireShot skips empty
	 * slots.
	 */
	Controller[] blades = new Controller[3];
	
	public PoisonTower2(final float pX, final float pY, final c pTowerTexture)
	{
		super(pX, pY, pTowerTexture);
		
		this.damage = 25;
		this.sellValue = 30;
		this.upgradeCost = 30;
		this.radius = 150;
		this.towerName = "PoisenTower";
		
		this.targets = new CopyOnWriteArrayList<>();
		
		this.splash = false;
		this.maxTargets = 3;
		this.cooldownMax = 8.0f;
		// The poison rate and duration are static, so each construction resets them for every
		// Tower2.
		Tower2.poisonRate = 0.01f;
		Tower2.poisonTicks = 100;
		// These anchor values place the first blade; levels 3 and 5 move the anchor to 0.5 and 0.3
		// before adding blades, and blades already attached keep their position.
		this.anchorX = this.f_() * 0.30f;
		this.anchorY = this.h() * 0.20f;
		
		controller = new OrbitBlade();
		controller.e(90f);
		controller.b(anchorX, anchorY);
		blades[0] = controller;
		
		this.c(controller);
	}
	
	@Override
	public final void update()
	{
		if(this.disabled)
		{
			
		}
		else 
		{
			// Nothing happens while disabled or while updateBuild() returns true.
			if(updateBuild())
			{}
			else
			{				
				if(reloading)
				{
					reloadTimer++;
					
					// The same timing as ArrowTower2: the shot on update 6, the end of reloading
					// on update 8.
					if(reloadTimer == reloadLength)
					{
						reloadTimer = 0;
						reloading = false;
					}
					
					if(reloadTimer == fireFrame)
					{
						fireShot();
					}
				}
				else
				{				
					this.tickCooldown();
					if(finished)
					{					
						if(acquireTarget())
						{
							triggerCount++;
							// Cleared on every trigger, so the next shot waits until finished is
							// set again.
							finished = false;
							reloading = true;
							shotCount = 0;
							targetPoint = new PointF();
							targetPoint.x = target.u();
							targetPoint.y = target.v();
							
							if(aura != null)
								aura.onPause();
						}
						else
						{
							// Clearing idle lets TowerCharger.onTick count toward its next charge;
							// onPause sets it back to true.
							if(aura != null)
								aura.idle = false;
						}
					}
				}
			}
		}
	}
	
	@Override
	public final void fireShot()
	{
		h texturePack = (h)GameState.getInstance().poisonAssets.get(1);
		c_2 texture = (c_2) GameState.getInstance().poisonAssets.get(0);
		i texRegion = null;
		Missile4 missile = null;
		
		// Every level uses region 1. A level outside 1 to 5 leaves texRegion null and the
		// constructor call below throws.
		switch(level)
		{
			case 1:
			case 2:
				texRegion = texturePack.a(1);
				break;
			case 3:
			case 4:
				texRegion = texturePack.a(1);
				break;
			case 5:
				texRegion = texturePack.a(1);
				break;
		}
		
		c region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 1, 1);
		
		// Fire from the first blade that is not recharging
		OrbitBlade ob;
		for(int i = 0; i < blades.length; i++)
		{
			ob = (OrbitBlade) blades[i];
			
			// At levels 1 and 2 only blades[0] exists, so a shot within 50 ticks of the previous
			// one finds it pulsing and makes no missile.
			if(ob != null && !ob.pulsing)
			{
				// The blade's u() and v() are passed through e(), and the returned pair is the
				// missile's start.
				float[] point = e(ob.u(), ob.v());
				ob.sprite.b(false);
				ob.pulsing = true;
				// The tower's damage becomes the missile's damageLevel; the Missile4 constructor
				// already adds the missile to scene layer 2.
				missile = new Missile4(level, this.target, damage, point[0], point[1], region.r());
				break;
			}
		}
		
		if(missile != null)
		{
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().poisonSound);
			com.alvonix.game.glory.GameManager.getInstance().projectiles.add(missile);
		}
	}
	
	@Override
	public final void onTap()
	{
		com.alvonix.game.glory.GameManager game = com.alvonix.game.glory.GameManager.getInstance();
		
		if(game.towerMenu.tower == this)
			game.closeTowerMenu();
		else
		{
			AlvonixTDApp app = GameManager.getInstance().getApp();
			
			// As in ArrowTower2, the flag is true while level is below the configured cap, here
			// poisonTowerMaxLevel.
			boolean maxed = level < app.poisonTowerMaxLevel;
			
			switch (level){
				case 1:
					game.towerMenu.showTower(this, 2, maxed);
				break;
				case 2:
					game.towerMenu.showTower(this, 3, maxed);
					break;
				case 3:
					game.towerMenu.showTower(this, 4, maxed);
					break;
				case 4:
					game.towerMenu.showTower(this, 5, maxed);
					break;
				case 5:
					game.towerMenu.showTower(this, 5, maxed);
					break;
			}
			
			game.towerMenu.show();
			this.showRange();
		}
	}
	
	@Override
	public final void onLevelChanged(final int pLevel)
	{
		AlvonixTDApp app = GameManager.getInstance().getApp();
		int cost;
		
		if(pLevel == 1)
		{
			cost = this.cost;			
		}
		else
		{
			cost = upgradeCost;
			ExplosionEffect e = new ExplosionEffect();
			this.c(e);
		}
		
		// Spend before refresh so the HUD shows the new balance. Level 1 charges cost; later
		// levels charge upgradeCost.
		app.gameStateHelper.spendMoney(cost);
		
		com.alvonix.game.glory.GameManager.getInstance().battleScene.refreshBottomSlots();
		
		// Stats are applied with the fixed second argument 4, and frame level minus 1 is set on
		// this and towerSprite.
		switch (pLevel)
		{
			case 1:
				applyConfiguredStats(pLevel, 4);
				this.e(0);
				towerSprite.e(0);
			break;
			case 2:
				applyConfiguredStats(pLevel, 4);
				this.e(1);
				towerSprite.e(1);
			break;
			case 3:
				applyConfiguredStats(pLevel, 4);
				this.e(2);
				towerSprite.e(2);
				this.anchorX = this.f_() * 0.5f;
				this.anchorY = this.h() * 0.3f;
			
				// A negative speed makes this blade's angle rise while the first blade's falls, so
				// the two orbit in opposite directions.
				controller = new OrbitBlade(-4f);
				controller.e(45f);
				controller.b(anchorX, anchorY);
				blades[1] = controller;
			
				this.c(controller);
				
				// The aura is first created at level 3; levels 4 and 5 pass the existing one to
				// d() and attach a new one, so they rely on level 3 having run.
				aura = new TowerCharger(3);
				this.c(aura);
			break;
			case 4:
				applyConfiguredStats(pLevel, 4);
				this.e(3);
				towerSprite.e(3);
				
				this.d(aura);
				aura = new TowerCharger(4);
				this.c(aura);
			break;
			case 5:
				this.anchorX = this.f_() * 0.5f;
				this.anchorY = this.h() * 0.3f;
				
				// The third blade fills slot 2, after the anchor has again been set to 0.5 and
				// 0.3.
				controller = new OrbitBlade(3f);
				controller.e(135f);
				controller.b(anchorX, anchorY);
				blades[2] = controller;
				
				this.c(controller);
				
				applyConfiguredStats(pLevel, 4);
				this.e(4);
				towerSprite.e(4);
				
				this.d(aura);
				aura = new TowerCharger(5);
				this.c(aura);
			break;
		}
	}
}
