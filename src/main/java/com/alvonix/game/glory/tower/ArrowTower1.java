/*
 * Range tower driven by update() each tick: it does nothing while disabled or while updateBuild()
 * reports true. Otherwise it counts its cooldown, starts an eight-tick shot once finished is set
 * and a target is found, and fireShot() launches a Projectile2 on tick 6. Shots cut their arrow
 * from entry 1 of asset 1 on texture asset 0 and join GameManager.projectiles. onLevelChanged
 * charges money and applies stats and frames, and onTap toggles the tower menu for this tower.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

/**
 * The range tower (type 2): arrows from afar, in the arrow tower's eight-tick sequence per shot,
 * the arrow leaving on the sixth.
 */
public final class ArrowTower1 extends Tower2 {

	/** Ticks into the current shot's sequence; 0 while it waits for its cooldown and a target. */
	public int firingTick = 0;

	public ArrowTower1(float pX, float pY, c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		targets = new CopyOnWriteArrayList<>();
	}

	@Override
	public final void update() {
		if (disabled || updateBuild()) {
			return;
		}
		// While a shot plays, cooldown and targeting are skipped: ticks 2 to 5 and 7 only count, 6
		// fires, and 8 resets to 0, so the next tick can look for a target again.
		if (firingTick > 0) {
			firingTick++;
			if (firingTick == 6) {
				fireShot();
			} else if (firingTick == 8) {
				firingTick = 0;
			}
			return;
		}
		// Clearing finished makes the next shot wait until it is set again.
		tickCooldown();
		if (finished && acquireTarget()) {
			finished = false;
			firingTick = 1;
		}
	}

	@Override
	public final void fireShot() {
		h atlas = (h) GameState.getInstance().assets.get(1);
		c_2 texture = (c_2) GameState.getInstance().assets.get(0);
		i arrow = atlas.a(1);
		// A new region on the shared texture is built for every shot, sized from the atlas entry.
		c region = new c(texture, arrow.f(), arrow.g(), arrow.d(), arrow.e(), 1, 1);
		// The aim point is taken when the arrow leaves, not when the shot sequence began.
		PointF aim = new PointF(target.u(), target.v());
		Projectile2 projectile = new Projectile2(level, target, damage, aim, u() + f_() * 0.5f, v() + h() * 0.3f,
				region);
		AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().arrowSound);
		GameManager.getInstance().projectiles.add(projectile);
	}

	/** Level 1 pays the build price, later levels the upgrade cost; then the level's stats, frames. */
	@Override
	public final void onLevelChanged(int newLevel) {
		AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
		if (newLevel == 1) {
			app.gameStateHelper.spendMoney(cost);
		} else {
			app.gameStateHelper.spendMoney(upgradeCost);
			// Only upgrades add an ExplosionEffect child; the first build does not.
			c(new ExplosionEffect());
		}
		// The bottom slots are refreshed after spending, as the money has just changed.
		GameManager.getInstance().battleScene.refreshBottomSlots();
		// 2 is this tower's type, so stats come from the type-2 configuration.
		applyConfiguredStats(newLevel, 2);
		// Frames are 0-based: level 3 shows frame 2 on both the tower and its base sprite.
		e(newLevel - 1);
		towerSprite.e(newLevel - 1);
	}

	/** A tap opens the menu on the next level (5 at the top), upgradable below rangeTowerMaxLevel. */
	@Override
	public final void onTap() {
		GameManager game = GameManager.getInstance();
		// A second tap on the tower whose menu is already open closes the menu.
		if (game.towerMenu.tower == this) {
			game.closeTowerMenu();
		} else {
			AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
			// Example: level 2 opens the menu on level 3, and level 5 stays 5; upgradable turns
			// false once level reaches rangeTowerMaxLevel.
			boolean upgradable = level < app.rangeTowerMaxLevel;
			game.towerMenu.showTower(this, level < 5 ? level + 1 : 5, upgradable);
			game.towerMenu.show();
			showRange();
		}
	}
}
