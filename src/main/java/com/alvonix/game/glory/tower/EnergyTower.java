/*
 * Picks, on every frame, the creep whose point u()+f_()/2, v()+h()/2 lies nearest to (centerX,
 * centerY) and closer than maxDistance, steps the turret animation, and hits that creep for damage
 * once every fireInterval frames while the game is running. Energy refills by chargeRate up to
 * maxEnergy, but not during a charge pause and not once depleted; onHit starts that pause every
 * hitsToCharge hits and pays the creep's strength, marking the tower depleted at 1 or less.
 * initBars must run before the first frame or onHit, since both use the bars and centre it sets,
 * and createTurret must run before the first frame because turretSprite is used without a null
 * check.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.c.c_2;
import org.obvorio.anddev.utils.GameScene;

public final class EnergyTower extends org.anddev.andengine.d.f.a
{
	/**
	 * These statics are shared by every EnergyTower, so changing one affects all instances at
	 * once.
	 */
	static public int range = 125;
	static public float spawnRadius = 22.5f;
	/**
	 * cooldownTicks is the charge-pause length in frames; fireInterval 10 means one shot on every
	 * tenth frame.
	 */
	static public int cooldownTicks = 100;
	static public int fireInterval = 10;
	static public int hitsToCharge = 8;
	static public int energyInterval = 5;
	
	/**
	 * Also the search radius: a creep counts only if strictly closer than this, so 74.9 qualifies
	 * and 75 does not.
	 */
	public int maxDistance = 75;
	public float damage = 10.0f;
	public int bulletCount = 10;
	public float chargeRate = 1.0f;
	public float maxEnergy = 350.0f;
	public float energy = 500.0f;
	public boolean charging = false;
	public int chargeTimer = 0;
	public int fireTimer = 0;
	public int hitCounter = 0;
	public int energyTimer = 0;
	public double distanceToTarget = 0;
	public Creep target, nearestEnemy;
	public boolean paused = false;
	public int kills = 0;
	public boolean depleted = false;
	
	// animation
	public org.anddev.andengine.d.f.a turretSprite;
	public org.anddev.andengine.d.c.c backBar, chargeBar;
	public float centerX, centerY;
	private int frame = 0;

	public org.anddev.andengine.d.c.c background;
	
	public EnergyTower(final org.anddev.andengine.opengl.c.e.c region)
	{
		super(0, 0, region);
		e(0);
		
		// The offsets below are half of this sprite's f_() and h() minus half of the background's.
		this.background = new org.anddev.andengine.d.c.c(0, 0, 15, h()*0.7f);
		background.a(1, 1, 1);
		final float x = f_()*0.5f - background.f_()*0.5f;
		final float y = h()*0.5f - background.h()*0.5f;
		background.b(x, y);
		background.g(0);
		c(background);
	}
	
	public final void createTurret()
	{
		// Entry 1 of the texture list is cast to the region atlas and entry 0 to the texture;
		// atlas entry 4 becomes a 5-by-1 tiled region.
		final org.anddev.andengine.e.b.a.a.a.a.h dataRef = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().energyTowerTextures.get(1);
		final c_2 texture = (c_2)GameState.getInstance().energyTowerTextures.get(0);
		final org.anddev.andengine.e.b.a.a.a.a.i rgn = dataRef.a(4);
		final org.anddev.andengine.opengl.c.e.c turretTexture = new org.anddev.andengine.opengl.c.e.c( texture, rgn.f(), rgn.g(), rgn.d(), rgn.e(),5,1);
		// create a tower animation
		final float x = u();
		final float y = v();
		this.turretSprite = new org.anddev.andengine.d.f.a(0, 0, turretTexture.r());
		// The x offset from this tower's u() is 13 when O().j() is true and 11 otherwise; the y
		// offset is -16 either way.
		if (this.O().j())
			this.turretSprite.b(x + 13, y + -16);
		else
			this.turretSprite.b(x + 11, y + -16);
		GameManager.getInstance().d(GameScene.LAYER_0).c(this.turretSprite);
	}	

	@Override
	protected final void a(final float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);
			
		// Indexed loop over the shared copy-on-write list; size() is read on each pass.
		final CopyOnWriteArrayList creeps = GameManager.getInstance().creeps.observers;
		this.distanceToTarget = maxDistance;
		this.nearestEnemy = null;
		this.target = null;
		for (int i = 0; i < creeps.size(); i++) {
			final Creep enemy = (Creep) creeps.get(i);
			// A creep 30 across and 40 down from the centre gives sqrt(900 + 1600) = 50.
			final double tempDistance = Math
					.sqrt(Math.pow(enemy.u()
							+ (enemy.f_() / 2) - centerX, 2)
							+ Math.pow(enemy.v()
									+ (enemy.h() / 2) - centerY, 2));
			// Strict comparison, so on a tie the creep earlier in the list is kept.
			if (this.distanceToTarget > tempDistance) {
				this.distanceToTarget = tempDistance;
				this.nearestEnemy = enemy;
			}
		}
		this.target = nearestEnemy;	
		
		// With maxEnergy 350, energy below 175 selects e(3) and below 245 selects e(2); while
		// depleted no call is made here.
		if (!depleted) {
			if (energy < maxEnergy * 0.5f)
				e(3);
			else if (energy < maxEnergy * 0.7f)
				e(2);
			else
				e(0);
		}
		
		// animate turret
		this.turretSprite.e(frame);
		// With a target the counter runs 1 to 4 and wraps. Without one it restarts at 0.
		if (this.target == null) {
			frame = 0;
		} else {
			if (frame > 3)
				frame = 0;
			frame++;
		}
		
		// Counted on every frame, with or without a target, so a newly found target is first hit
		// between one and ten frames later.
		fireTimer++;
		if (fireTimer == fireInterval) {
			fireTimer = 0;
			if (target != null && GameManager.getInstance().running) {
				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().energyShotSound);
				target.takeDamage(damage);
				// target is rebuilt at the start of the next frame anyway; clearing it here drops
				// a creep whose death was handled.
				if (target.deathHandled)
					target = null;
			}
		}
		
		if (!depleted) {
			// During the pause chargeTimer runs to cooldownTicks (100 frames), and neither refill
			// nor bar update happens.
			if (charging) {
				chargeTimer++;
				if (chargeTimer == cooldownTicks) {
					charging = false;
					chargeTimer = 0;
				}
			} else {
				// Checked before the increment: the first refill comes on the sixth frame, then
				// one on every fifth, so chargeRate 1 gives 1 energy per 5 frames.
				if (energyTimer >= energyInterval) {
					energyTimer = 0;
					energy += chargeRate;
				}								
				energyTimer++;
				
				// check if energy is at max level
				if (energy  >= maxEnergy) {
					energy = maxEnergy;					
					this.chargeBar.b(false);
					this.backBar.b(false);
				}
				updateChargeBar();
			}
		}
	}
	
	/**
	 * centerX and centerY are captured once from g_(), o(), u() and v(); a(float) never recomputes
	 * them.
	 */
	public final void initBars()
	{
		this.centerX = g_()*0.5f + u();
		this.centerY = o()*0.5f + v();
		
		float x = u() - 10;
		float y = v() + 30;
		float width = 80;

		// Both bars share one rectangle, 80 by 3, at u() − 10, v() + 30; chargeBar is added to
		// LAYER_3 after backBar.
		chargeBar = new org.anddev.andengine.d.c.c(x, y, width, 3);
		chargeBar.a(0, 1, 0);
		backBar = new org.anddev.andengine.d.c.c(x, y, width, 3);
		backBar.a(1, 0, 0);
		
		chargeBar.b(false);
		backBar.b(false);
		
		GameManager.getInstance().d(GameScene.LAYER_3).c(backBar);
		GameManager.getInstance().d(GameScene.LAYER_3).c(chargeBar);
	}

	/**
	 * Every hitsToCharge (8) hits starts a 100-tick charge pause and pays the creep's strength.
	 * The parameter shadows the target field.
	 */
	public final synchronized void onHit(Creep target)
	{
		hitCounter++;
		// With hitsToCharge 8, the eighth hit resets the counter and the ninth starts counting
		// again.
		if (hitCounter >= hitsToCharge)
		{
			hitCounter = 0;
			charging = true;
			chargeTimer = 0;
			backBar.b(true);
			chargeBar.b(true);

			// energy left after the creep's cost; at or below 1 the tower is depleted
			float tempEnergy = energy - target.strength;
			// Energy 300 against strength 120 leaves 180; energy 100 against strength 99.5 leaves
			// 0.5, which depletes the tower and is clamped to 1.
			if (tempEnergy <= 1) {
				depleted = true;
				AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().energyDepletedSound);
				chargeBar.b(false);
				backBar.b(false);
				a(150L, false);
				tempEnergy = 1;
			}	
			energy = tempEnergy;
			updateChargeBar();
		}
	}
	
	private void updateChargeBar() {
		// Energy 175 of 350 gives 0.5, so chargeBar is set to half of backBar.f_(), for example 40
		// of 80.
		float width = (float) (energy / maxEnergy);
		chargeBar.h(backBar.f_() *  width);		
	}
	
	
	@Override
	public final void b_()
	{
		// Resets counters and flags, calls e(0), clears target and redraws the bar; the bars from
		// initBars must already exist.
		energy = 1000.0f;
		charging = false;
		chargeTimer = 0;
		fireTimer = 0;
		hitCounter = 0;
		paused = false;
		kills = 0;
		depleted = false;
		
		e(0);
		target = null;
		updateChargeBar();
	}

}
