/*
 * A ranged tower that, once its cooldown finishes and a target is acquired, runs an eight-tick
 * reload and launches one projectile on the sixth tick. update drives that cycle and calls
 * fireShot, which picks a texture region and launch offset by level and queues a Projectile on the
 * game's shared list. onLevelChanged charges money, switches frames and, from level 3 on, installs
 * a PulseIndicator as controller. update pauses that controller on each trigger and resumes it
 * while no target is found. onTap toggles the tower menu for this tower.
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

public final class ArrowTower2 extends Tower2 
{
	public PointF targetPoint;
	
	/**
	 * Reset to 0 on every trigger; nothing in this class increments it.
	 */
	public int shotCount;
	public boolean reloading = false;
	/**
	 * Tick counts measured from a trigger: with 8 and 6, fireShot runs on the sixth update and
	 * reloading ends on the eighth, after which the cooldown runs again.
	 */
	public int reloadLength = 8;
	public int fireFrame = 6;
	public int reloadTimer = 0;
	/**
	 * Counts successful target acquisitions; it is only ever incremented.
	 */
	public int triggerCount = 0;
	
	public ArrowTower2(final float pX, final float pY, final c pTowerTexture)
	{
		super(pX, pY, pTowerTexture);
		
		this.damage = 10;
		this.sellValue = 30;
		// Charged by onLevelChanged for every level above 1; level 1 charges cost instead.
		this.upgradeCost = 30;
		this.radius = 150;
		this.towerName = "ArrowsTower";
		
		this.targets = new CopyOnWriteArrayList<>();
		
		this.splash = false;
		this.maxTargets = 10;
		this.cooldownMax = 18.0f;
		// The anchor is half of f_() and half of h().
		this.anchorX = this.f_() * 0.50f;
		this.anchorY = this.h() * 0.50f;
		
		this.ranged = true;
	}
	
	@Override
	public final void fireShot()
	{
		// arrowAssets holds the texture pack at index 1 and the texture at index 0.
		h texturePack = (h)GameState.getInstance().arrowAssets.get(1);
		c_2 texture = (c_2) GameState.getInstance().arrowAssets.get(0);
		i texRegion = null;
		
		// Levels 1 and 2 use region 4, levels 3 and 4 region 5, and level 5 region 6. Level must
		// be 1 to 5, or texRegion stays null and the constructor call below throws.
		switch(level)
		{
		case 1:
			texturePack.a(4);
		case 2:
			texRegion = texturePack.a(4);
			break;
		case 3:
			texturePack.a(5);
		case 4:
			texRegion = texturePack.a(5);
			break;
		case 5:
			texRegion = texturePack.a(6);
			break;
		}
		
		c region = new c(texture, texRegion.f(), texRegion.g(), texRegion.d(), texRegion.e(), 1, 1);
		
		PointF src = new PointF();
		// The aim point is read from the target at fire time, so target must still be non-null six
		// ticks after it was acquired.
		PointF trg = new PointF(this.target.u(), this.target.v());
		
		// Example: at level 4 with f_() of 64 and h() of 80, the shot starts 25.6 right of u() and
		// 8 below v().
		float xOffset = u();
		float yOffset = v();
		
		// Launch point depends on the tower's artwork for each level
		switch(this.level)
		{
			case 1:
				xOffset += f_() * 0.5f;
				yOffset += h() * 0.3f;
			break;
			case 2:
				xOffset += f_() * 0.5f;
				yOffset += h() * 0.3f;
			break;
			case 3:
				xOffset += f_() * 0.5f;
				yOffset += h() * 0.2f;
			break;
			case 4:
				xOffset += f_() * 0.4f;
				yOffset += h() * 0.1f;
			break;
			case 5:
				xOffset += f_() * 0.4f;
				yOffset += h() * 0.1f;
				break;
		}
		
		Projectile proj = new Projectile(this.level, this.target, trg, xOffset, yOffset, region.r());
		// Each shot carries the tower's current damage to every creep within 50 of where it lands.
		proj.splashRadius = 50;
		proj.power = this.damage;
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().arrowSound);
		// From here the shared projectiles list owns the projectile; the tower keeps no reference
		// to it.
		com.alvonix.game.glory.GameManager.getInstance().projectiles.add(proj);
	}
	
	@Override
	public final void update()
	{
		if(disabled){}
		else 
		{
			if(updateBuild()){}
			else 
			{
				// While reloading, the cooldown is not ticked and no new target is sought.
				if(reloading)
				{
					reloadTimer++;
					// The reset is checked before the fire check, so fireFrame must be below
					// reloadLength, or the timer returns to 0 before it can match and no shot is
					// fired.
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
					tickCooldown();
					if(finished)
					{					
						// A target search only runs once finished is true; a hit clears finished
						// so the next search waits for it again.
						if(acquireTarget()) 
						{
							triggerCount++;
							finished = false;
							reloading = true;
							shotCount = 0;
							// controller stays null until level 3, hence the null checks.
							if(controller != null)
								controller.onPause();
							// A fresh point is made on each trigger from the target's u() and v().
							targetPoint = new PointF();
							targetPoint.x = target.u();
							targetPoint.y = target.v();
						}
						else
						{
							if(controller != null)
								controller.onResume();
						}
					}
				}
			}
		}
	}
	
	@Override
	public final void onLevelChanged(final int nextLevel)
	{
		int cost;
		
		AlvonixTDApp app = GameManager.getInstance().getApp();
		
		// Level 1 charges the build cost; every later level charges upgradeCost and adds an
		// ExplosionEffect.
		if(nextLevel == 1)
		{
			cost = this.cost;			
		}
		else
		{
			cost = upgradeCost;
			ExplosionEffect e = new ExplosionEffect();
			this.c(e);
		}
		
		app.gameStateHelper.spendMoney(cost);
		
		// Money is spent first, so the refreshed bottom slots reflect the new balance.
		com.alvonix.game.glory.GameManager.getInstance().battleScene.refreshBottomSlots();
				
		// Each level applies configured stats with the fixed second argument 3, then sets frame
		// level minus 1 on both this and towerSprite.
		switch(nextLevel)
		{
			case 1:
				applyConfiguredStats(nextLevel, 3);
				this.e(0);
				towerSprite.e(0);
			break;
			case 2:
				applyConfiguredStats(nextLevel, 3);
				this.e(1);
				towerSprite.e(1);
			break;
			case 3:
				applyConfiguredStats(nextLevel, 3);
				this.e(2);
				towerSprite.e(2);
							
				// Level 3 is the first level at which this class assigns controller.
				controller = new PulseIndicator(3);
				this.c(controller);
			break;
			case 4:
				applyConfiguredStats(nextLevel, 3);
				this.e(3);
				towerSprite.e(3);
				// The old indicator is removed before it is replaced by the new
				// level's one.
				if(controller!=null)
					controller.remove();
				controller = new PulseIndicator(4);
				this.c(controller);
			break;
			case 5:
				applyConfiguredStats(nextLevel, 3);
				this.e(4);
				towerSprite.e(4);
				if(controller!=null)
					controller.remove();
				controller = new PulseIndicator(5);
				this.c(controller);
			break;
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
			
			// true while level is below app.powerTowerMaxLevel. Level 5 offers 5 again.
			boolean maxed = level < app.powerTowerMaxLevel;
			
			// Each level offers the next one up to 5; a level outside 1 to 5 skips showTower, yet
			// the menu still opens and the range is shown.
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
}
