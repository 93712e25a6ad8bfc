/*
 * Runs an arrow tower whose update loop switches between a cooldown-and-targeting phase and a
 * timed firing sequence, building a Projectile2 when that sequence reaches its fire tick. update
 * starts a sequence once the inherited finished flag is set and acquireTarget succeeds. fireShot
 * then picks an arrow region and a launch offset from the level and adds the projectile to the
 * GameManager projectiles list. onLevelChanged charges money and applies per-level stats, while
 * onTap opens or closes the shared tower menu.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.opengl.c.c_2;

/**
 * Tower that plays an eight-tick firing sequence per shot. The projectile is launched from fireShot
 * on the sixth tick, not when the sequence starts.
 */
public final class ArrowTower3 extends Tower2 {

	/**
	 * Reads GameState asset 1 as the region library and asset 0 as the atlas. The level then
	 * selects both the library entry and the launch offset. A level outside 1 to 5 leaves
	 * arrowRegion null and the offset at u(), v() unchanged.
	 */
	@Override
	public final void fireShot() {
		org.anddev.andengine.e.b.a.a.a.a.h regionLibrary = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().assets.get(1);
		c_2 textureAtlas = (c_2) GameState.getInstance().assets.get(0);
		org.anddev.andengine.opengl.c.e.c arrowRegion = null;
		// Case 1 has no break, so levels 1 and 2 share library entry 1. Levels 3 and 4 likewise
		// share entry 2, which is built with 2, 1 as its last arguments where the others pass 1,
		// 1.
		switch (super.level) {
		case 1:

		case 2:
			org.anddev.andengine.e.b.a.a.a.a.i lowRegion = regionLibrary.a(1);
			arrowRegion = new org.anddev.andengine.opengl.c.e.c(textureAtlas, lowRegion
					.f(), lowRegion.g(), lowRegion.d(), lowRegion.e(), 1, 1);
			break;
		case 3:

		case 4:
			org.anddev.andengine.e.b.a.a.a.a.i midRegion = regionLibrary.a(2);
			arrowRegion = new org.anddev.andengine.opengl.c.e.c(textureAtlas, midRegion
					.f(), midRegion.g(), midRegion.d(), midRegion.e(), 2, 1);
			break;
		case 5:
			org.anddev.andengine.e.b.a.a.a.a.i topRegion = regionLibrary.a(3);
			arrowRegion = new org.anddev.andengine.opengl.c.e.c(textureAtlas, topRegion
					.f(), topRegion.g(), topRegion.d(), topRegion.e(), 1, 1);
			break;
		}

		new PointF();
		// The target point is read from target now, on the fire tick, so it can differ from the
		// aimPoint recorded when the sequence began.
		PointF p2 = new PointF(target.u(),
				target.v());
		float lX = u();
		float lY = v();

		// Level 1 offsets lX by 0.5 of f_(), and every later level by 0.45; lY always gets 0.5 of
		// h(). For example, with f_() and h() both 64 at level 3, lX becomes u() plus 28.8 and lY
		// becomes v() plus 32.
		switch (super.level) {
		case 1:
			lX += f_() * 0.5f;
			lY += h() * 0.5f;
			break;
		case 2:
			lX += f_() * 0.45f;
			lY += h() * 0.5f;
			break;
		case 3:
			lX += f_() * 0.45f;
			lY += h() * 0.5f;
			break;
		case 4:
			lX += f_() * 0.45f;
			lY += h() * 0.5f;
			break;
		case 5:
			lX += f_() * 0.45f;
			lY += h() * 0.5f;
			break;
		}

		Projectile2 projectile = new Projectile2(super.level, target, damage,
				p2, lX, lY, arrowRegion);

		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().arrowSound);
		// The projectile attaches itself to the scene, not to the tower; the list moves it.
		GameManager.getInstance().projectiles.add(projectile);
	}

	public int chargeTicks;

	public boolean isFiring;

	public int firingFrames;
	public int fireFrame;

	/**
	 * Counts ticks within the current firing sequence, from 1 up to firingFrames, where it wraps
	 * back to 0.
	 */
	public int firingTick;
	/**
	 * Target position captured at the moment a sequence starts.
	 */
	public PointF aimPoint;

	/**
	 * Incremented once for each firing sequence that starts.
	 */
	public int shotCount;

	public ArrowTower3(float pX, float pY,
			org.anddev.andengine.opengl.c.e.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		isFiring = false;
		// firingFrames 8 and fireFrame 6 mean fireShot runs on the sixth tick of an eight-tick
		// sequence.
		firingFrames = 8;
		fireFrame = 6;
		firingTick = 0;
		shotCount = 0;

		super.damage = 10;
		super.reload = 30;
		super.sellValue = 30;
		super.cost = 150;
		super.towerName = "ArrowsTower";
		super.targets = new CopyOnWriteArrayList<>();
		super.enabled = false;
		super.maxTargets = 10;
		super.radius = 8;
		super.anchorX = f_() * 0.5f;
		super.anchorY = h() * 0.5f;
		super.active = true;

	}

	/**
	 * Each call takes exactly one branch: build progress, an ongoing firing sequence, or cooldown
	 * and targeting. So tickCooldown does not run while a sequence is playing.
	 */
	@Override
	public final void update() {
		if (super.disabled)
			return;
		if (updateBuild()) {

		} else if (isFiring) {
			firingTick++;
			// The reset runs before the fire check. If fireFrame equalled firingFrames, firingTick
			// would already be 0 and fireShot would never run.
			if (firingTick == firingFrames) {
				firingTick = 0;
				isFiring = false;
			}
			if (firingTick == fireFrame) {
				fireShot();
			}
		} else {
			tickCooldown();

			// A sequence starts only when finished is set and acquireTarget finds a target.
			// Clearing finished keeps another sequence from starting until finished is set again.
			if (super.finished) {
				if (acquireTarget()) {
					// shot
					shotCount++;
					super.finished = false;

					isFiring = true;
					chargeTicks = 0;
					aimPoint = new PointF();
					aimPoint.x = super.target.u();
					aimPoint.y = super.target.v();
					// The controller is paused while a sequence runs, and resumed on each tick
					// that finds no target.
					if (super.controller != null)
						super.controller.onPause();

				} else {
					if (super.controller != null)
						super.controller.onResume();
				}
			}

		}
	}

	/**
	 * Money is spent and the bottom slots are refreshed for any i, with level 1 charging cost and
	 * later levels upgradeCost. Only i from 1 to 5 changes stats and visuals.
	 */
	@Override
	public final void onLevelChanged(int i) {

		int amount;
		// Level 1 charges the build price. Every later level charges upgradeCost and adds an
		// explosion effect.
		if (i == 1)
			amount = super.cost;
		else {
			amount = super.upgradeCost;
			c(new ExplosionEffect());
		}
		org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.spendMoney(amount);
		GameManager.getInstance().battleScene.refreshBottomSlots();

		switch (i) {
		case 1:

			applyConfiguredStats(1, 1);
			e(0);
			break;
		case 2:

			applyConfiguredStats(2, 1);
			e(1);
			super.towerSprite.e(1);
			break;
		case 3:

			applyConfiguredStats(3, 1);
			e(2);
			super.towerSprite.e(2);
			// Level 3 creates the first Spinner in this method. Levels 4 and 5 remove the previous
			// one before attaching a Spinner built with their own level number.
			super.controller = new Spinner(3);
			c(super.controller);
			break;
		case 4:

			applyConfiguredStats(4, 1);
			e(3);
			super.towerSprite.e(3);
			if (super.controller != null)
				super.controller.remove();
			super.controller = new Spinner(4);
			c(super.controller);
			break;
		case 5:

			applyConfiguredStats(5, 1);
			e(4);
			super.towerSprite.e(4);
			if (super.controller != null)
				super.controller.remove();
			super.controller = new Spinner(5);
			c(super.controller);
			break;

		}
	}

	@Override
	public final void onTap() {
		GameManager manager = GameManager.getInstance();
		// ignored while the first battle's hints are before their stage 3
		if (manager.battleScene.hintOverlay != null && manager.battleScene.hintOverlay.stage < 3)
			return;

		// Tapping the tower whose menu is already open closes the menu. Otherwise the menu shows
		// this tower with the next level, capped at 5.
		if (manager.towerMenu.tower == this) {
			manager.closeTowerMenu();
		} else {
			boolean canUpgrade = false;
			// Upgrading is offered only while level is below arrowsTowerMaxLevel.
			if (super.level < org.obvorio.anddev.utils.GameManager.getInstance().getApp().arrowsTowerMaxLevel)
				canUpgrade = true;
			switch (super.level) {
			case 1:
				manager.towerMenu.showTower(this, 2, canUpgrade);
				break;
			case 2:
				manager.towerMenu.showTower(this, 3, canUpgrade);
				break;
			case 3:
				manager.towerMenu.showTower(this, 4, canUpgrade);
				break;
			case 4:
				manager.towerMenu.showTower(this, 5, canUpgrade);
				break;
			case 5:
				// Level 5 previews level 5 again, since no case goes higher.
				manager.towerMenu.showTower(this, 5, canUpgrade);
				break;

			}
			manager.towerMenu.show();
			showRange();
		}

	}

}
