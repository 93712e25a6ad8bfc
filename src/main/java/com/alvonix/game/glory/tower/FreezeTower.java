/*
 * A slowing tower on top of Tower2: each update either advances a firing window or, when idle,
 * ticks the cooldown and, once finished and acquireTarget succeeds, opens a new window. Within a
 * window fireShot runs once at tick fireDelay and adds one, two or three Missiles, depending on
 * level, to the shared projectiles list; the window closes at firingDuration. From level 3 a
 * PulseEffect controller is attached; it is paused when a window opens and resumed on idle ticks
 * without a target. onLevelChanged pays for the level, applies its stats and swaps the controller,
 * and onTap toggles the tower menu offering the next level.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.c.c_2;

public final class FreezeTower extends Tower2
{
	public boolean firing = false;
	/**
	 * fireDelay must stay below firingDuration: the duration check resets the timer first, so
	 * equal values would never fire.
	 */
	public int firingDuration = 8;
	public int fireDelay = 6;
	public int firingTimer = 0;
	/**
	 * shotIndex is reset for each window; shotsFired counts windows opened.
	 */
	public int shotIndex;
	public int shotsFired = 0;
	public PointF firePoint;
	
	public FreezeTower(final float x, final float y, final org.anddev.andengine.opengl.c.e.c region)
	{
		super(x, y, region);		
		damage = 20;
		projectileSpeed = 15;
		sellValue = 30;
		upgradeCost = 30;
		radius = 150;
		towerName = "FreezeTower";
		this.targets = new CopyOnWriteArrayList<>();	
		
		this.targetsFlying = false;
		// cooldownMax is read by tickCooldown in Tower2.
		this.cooldownMax = 10;
		// stunTicks is static, so building any FreezeTower sets it to 100 for every
		// Tower2 until the stats load sets this level's.
		Tower2.stunTicks = 100;
		slowFactor = 0.5f;
		anchorX = f_()*0.5f;
		anchorY = h()*0.5f;
		this.scale = true;
	}
	
	@Override
	public final void update()
	{
		if (disabled || updateBuild())
			return;

		// Trace with 8 and 6: the timer climbs 1 to 8 over eight updates, fireShot runs on the
		// sixth, and the eighth ends the window.
		if (firing) {
			firingTimer++;
			if (this.firingTimer == this.firingDuration) {
				firingTimer = 0;
				firing = false;
			}
			
			if (this.firingTimer == this.fireDelay) {
				fireShot();  // fire missile(s)
			}
		} else {
			tickCooldown();			

			if (!finished)
				return;
			
			// firePoint reads target right after this returns true, so acquireTarget is relied on
			// to leave target set.
			if (acquireTarget()) {
				shotsFired++;
				// Cleared so later idle ticks stop after tickCooldown until finished is set again.
				finished = false;
				firing = true;
				shotIndex = 0;
				firePoint = new PointF();
				firePoint.x = target.u();
				firePoint.y = target.v();		
				
				// controller is null below level 3, where no PulseEffect exists yet.
				if (controller != null)
					controller.onPause();	
			} else {		
				// Resuming only on idle ticks without a target keeps the pulse stopped during and
				// between shots on a steady target.
				if (controller != null)
					controller.onResume();				
			}		
		}				
	}
	
	
	@Override
	public final void fireShot()
	{
		Missile m1 = null, m2 = null, m3 = null;
		
		// The freeze sound plays once per volley, with the first missile; levels outside 1 to 5
		// spawn nothing.
		switch (level)
		{
		case 1:
		case 2:
		{
			m1 = createMissile();
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().freezeShotSound);
			GameManager.getInstance().projectiles.add(m1);
			break;
		}
		case 3:
		case 4:
		{
			m1 = createMissile();
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().freezeShotSound);
			GameManager.getInstance().projectiles.add(m1);
			
			m2 = createMissile();
			// advance clears this missile's target and turns its heading by 0.02 × −15 = −0.3, so
			// it flies off-axis and picks up whichever creep Missile.update next finds.
			m2.advance(-15);
			GameManager.getInstance().projectiles.add(m2);
			break;			
		}
		case 5:
		{
			m1 = createMissile();
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().freezeShotSound);
			GameManager.getInstance().projectiles.add(m1);
			
			m2 = createMissile();
			m2.advance(-15);
			GameManager.getInstance().projectiles.add(m2);
			
			m3 = createMissile();
			// The third missile turns the other way, by 0.02 × 15 = 0.3.
			m3.advance(15);
			GameManager.getInstance().projectiles.add(m3);
			break;
		}
		}
	}
	
	private Missile createMissile()
	{
		final org.anddev.andengine.e.b.a.a.a.a.h dataRef = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().freezeTowerTextures.get(1);
		final c_2 texture = (c_2)GameState.getInstance().freezeTowerTextures.get(0);
		org.anddev.andengine.opengl.c.e.c missileTexture = null;
		// Every level uses atlas entry 1 as a 2-by-1 tiled region; fireShot only calls this for
		// levels 1 to 5, which keeps missileTexture set.
		switch (this.level)
		{
		case 1:
		case 2:
		{
			final org.anddev.andengine.e.b.a.a.a.a.i rgn = dataRef.a(1);
			final org.anddev.andengine.opengl.c.e.c tex = new org.anddev.andengine.opengl.c.e.c( texture, rgn.f(), rgn.g(), rgn.d(), rgn.e(),2,1);
			missileTexture = tex;
			break;
		}
		case 3:
		case 4:
		{
			final org.anddev.andengine.e.b.a.a.a.a.i rgn = dataRef.a(1);
			final org.anddev.andengine.opengl.c.e.c tex = new org.anddev.andengine.opengl.c.e.c( texture, rgn.f(), rgn.g(), rgn.d(), rgn.e(),2,1);
			missileTexture = tex;
			break;
		}
		case 5:
		{
			final org.anddev.andengine.e.b.a.a.a.a.i rgn = dataRef.a(1);
			final org.anddev.andengine.opengl.c.e.c tex = new org.anddev.andengine.opengl.c.e.c( texture, rgn.f(), rgn.g(), rgn.d(), rgn.e(),2,1);
			missileTexture = tex;
			break;
		}
		}	
		float x = u();
		float y = v();
		
		// Every level starts the missile at u() + f_()/2, v() + h()/2.
		switch (this.level)
		{
		case 1: 
			x += this.f_() * 0.5f;
			y += this.h() * 0.5f; 
			break;
		case 2: 
			x += this.f_() * 0.5f;
			y += this.h() * 0.5f; 
			break;
		case 3: 
			x += this.f_() * 0.5f;
			y += this.h() * 0.5f;  
			break;
		case 4: 
			x += this.f_() * 0.5f;
			y += this.h() * 0.5f;  
			break;
		case 5: 
			x += this.f_() * 0.5f;
			y += this.h() * 0.5f;
			break;
		}
		
		// level is passed as the missile's towerType, which decides in Missile.update whether a
		// hit also slows.
		Missile m = new Missile(this.level, target, damage, x, y, missileTexture.r());
		return m;
	}
	
	
	@Override
	public final void onLevelChanged(final int level)
	{			
		// Level 1 charges the build price (cost). Every later level charges upgradeCost and adds an
		// ExplosionEffect.
		if (level == 1)
			org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.spendMoney(cost);
		else {
			this.c(new ExplosionEffect());
			org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.spendMoney(upgradeCost);
		}
		// The bottom slots are refreshed after the money is spent.
		GameManager.getInstance().battleScene.refreshBottomSlots();
		
		// change graphics
		switch (level)
		{
			case 1: 
			{
				// Each case applies the configured stats for its level out of 5 and passes level −
				// 1 to e() on both this and towerSprite.
				applyConfiguredStats(1, 5); 
				e(0);
				towerSprite.e(0);
				break;
			}
			case 2:
			{
				applyConfiguredStats(2, 5);
				e(1);
				towerSprite.e(1);
				break;
			}
			case 3:
			{
				applyConfiguredStats(3, 5); 
				e(2);
				towerSprite.e(2);
				// Level 3 attaches the first PulseEffect; from then on update pauses and resumes
				// it.
				controller = new PulseEffect(3);
				c(controller);  
				break;
			}
			case 4: 
			{
				applyConfiguredStats(4, 5); 
				e(3);
				towerSprite.e(3);
				// The outgoing PulseEffect is removed before the field is replaced by the new
				// level's one.
				if (controller != null)
					controller.remove();
				controller = new PulseEffect(4);
				c(controller);
				break;
			}
			case 5:
			{
				applyConfiguredStats(5, 5);
				e(4);
				towerSprite.e(4);
				if (controller != null)
					controller.remove();
				controller = new PulseEffect(5); 
				c(controller); 
				break;
			}
		}
	}
	
	@Override
	public final void onTap()
	{
		GameManager gameManager = GameManager.getInstance();
		// Tapping the tower whose menu is open closes the menu instead of reopening it.
		if (gameManager.towerMenu.tower == this) {
			gameManager.closeTowerMenu();
		} else {
			final AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
			boolean enabled = false;
			// The upgrade entry is enabled only while level is below app.freezeTowerMaxLevel.
			if (level < app.freezeTowerMaxLevel)
				enabled = true;
			
			// The menu offers the next level, e.g. level 3 offers 4; level 5 offers 5. Other
			// levels skip showTower but the menu is still shown.
			switch (this.level)
			{
			case 1: 
				gameManager.towerMenu.showTower(this, 2, enabled);
				break;
			case 2: 
				gameManager.towerMenu.showTower(this, 3, enabled);
				break;
			case 3: 
				gameManager.towerMenu.showTower(this, 4, enabled);
				break;
			case 4: 
				gameManager.towerMenu.showTower(this, 5, enabled);
				break;
			case 5: 
				gameManager.towerMenu.showTower(this, 5, enabled);
				break;
			}
			gameManager.towerMenu.show();
			showRange();
		}
	}
}
