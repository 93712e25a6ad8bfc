/*
 * A pop-up built once: it adds itself through the battle scene's d(1) and puts its shadow on
 * GameScene LAYER_3, and showTower then refills it for whichever tower is chosen. showTower sets
 * tower, level and affordable, writes sellValue and the cost, picks the button and icon values
 * from the tower's level, and places the panel at the tower's midpoint after camera.a. When the
 * tower is below level 5 and enable is true, it registers an AffordabilityUpdater that keeps
 * affordable in step with the gold. show and pulse run animations with their own listeners.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.Tower2;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

/**
 * Pop-up next to a tower showing its value, upgrade cost and level.
 */
public final class TowerInfoPanel extends a_2 {

	private org.anddev.andengine.opengl.b.a font;
	public ValuePanel panel;
	public GameStage button;
	public org.anddev.andengine.d.f.d shadow;
	public org.anddev.andengine.d.f.a icon;
	public Tower2 tower;
	public int level;
	public org.anddev.andengine.d.g.a costText;
	public org.anddev.andengine.d.g.a valueText;
	public boolean ready;
	/**
	 * affordable is set from enable in showTower and then kept current by AffordabilityUpdater.
	 */
	public boolean affordable;

	public TowerInfoPanel() {
		this.ready = true;
		this.affordable = false;
		GameState app = GameState.getInstance();
		this.font = app.font;
		org.anddev.andengine.e.b.a.a.a.a.h hudregions = (org.anddev.andengine.e.b.a.a.a.a.h) app.hudAssets.get(1);
		c_2 hudTexture = (c_2) app.hudAssets.get(0);
		org.anddev.andengine.e.b.a.a.a.a.i region = hudregions.a(65);
		org.anddev.andengine.opengl.c.e.c buttonRegion = new org.anddev.andengine.opengl.c.e.c(hudTexture,
				region.f(), region.g(), region.d(), region.e(), 3, 1);
		this.button = new UpgradeButton(this, buttonRegion.r());
		this.panel = new ValuePanel(this, hudregions.a(64).p());
		this.shadow = new org.anddev.andengine.d.f.d(-100.0F, 0, hudregions.a(63).p());
		this.shadow.g(0.5F);
		org.anddev.andengine.e.b.a.a.a.a.i icons_2 = hudregions.a(21);
		org.anddev.andengine.opengl.c.e.c hudfx_10 = new org.anddev.andengine.opengl.c.e.c(hudTexture,
				icons_2.f(), icons_2.g(), icons_2.d(), icons_2.e(), 5, 1);
		this.icon = new org.anddev.andengine.d.f.a(-100.0F, 0, 35, 35, hudfx_10.r());
		this.costText = new org.anddev.andengine.d.g.a(this.font, "", 5);
		this.valueText = new org.anddev.andengine.d.g.a(this.font, "", 5);
		this.costText.f(0.8F);
		this.valueText.f(0.8F);
		GameManager scenemanager = GameManager.getInstance();
		BattleScene scene = scenemanager.battleScene;
		this.shadow.b(false);
		scenemanager.d(org.obvorio.anddev.utils.GameScene.LAYER_3).c(this.shadow);
		c(this.button);
		c(this.panel);
		c(this.icon);
		c(this.costText);
		c(this.valueText);
		b(false);
		scene.d(1).c(this);
	}

	/**
	 * Fills the panel for the given tower and moves it to the tower's screen position.
	 */
	public final void showTower(final Tower2 tower, final int level,
			final boolean enable) {
		this.tower = tower;
		this.level = level;
		this.affordable = enable;
		G();
		this.valueText.a(1, 1, 0);
		this.valueText.a(Integer.toString(tower.sellValue));
		// Level 5 shows "max" and registers no AffordabilityUpdater, so later gold changes leave
		// the cost alone. Below level 5, enable decides between "--" and the live upgradeCost.
		if (tower.level == 5) {
			this.costText.a(1, 1, 0);
			this.costText.a("max");
		} else if (!enable) {
			this.costText.a(0.8F, 0.8F, 0.8F);
			this.costText.a("--");
			this.button.e(2);
		} else {
			// A new updater is registered on every showTower call that reaches this branch.
			AffordabilityUpdater upgrader = new AffordabilityUpdater(this);
			a(upgrader);
			this.costText.a(Integer.toString(tower.upgradeCost));
		}
		// level minus 1 maps levels 1 to 5 onto 0 to 4, matching the 5 passed when hudfx_10 was
		// built.
		this.icon.e(tower.level - 1);
		// The button gets 1 at level 5 or more, 2 when not enabled, and 0 otherwise;
		// AffordabilityUpdater afterwards switches it only between 0 and 2.
		if (tower.level >= 5) {
			this.button.e(1);
		} else if (!enable) {
			this.button.e(2);
		} else {
			this.button.e(0);
		}
		org.anddev.andengine.c.a.c camera = (org.anddev.andengine.c.a.c) org.obvorio.anddev.utils.GameManager
				.getInstance().getCamera();
		org.anddev.andengine.f.a.a_2 vector2D = new org.anddev.andengine.f.a.a_2();
		// The point is the tower's midpoint, u() plus half of f_() and v() plus half of h(), which
		// camera.a then rewrites before the panel is placed there.
		vector2D.a(tower.u() + tower.f_() * 0.5F,
				tower.v() + tower.h() * 0.5F);
		camera.a(vector2D);
		b(vector2D.b(), vector2D.c());
		// The children are offset from that point: the panel starts at x -100 with half its h()
		// above, the button ends at x 100, and both texts sit 25 in from their parent's u().
		this.panel.b(-100F, -this.panel.h() / 2.0F);
		this.button.b(100F - this.button.f_(), this.panel.v());
		this.valueText.b(25F + this.panel.u(), this.panel.v()
				+ this.panel.h() - 27F);
		this.costText.b(25F + this.button.u(), this.button.v()
				+ this.button.h() - 25F);
		this.icon.b(-this.icon.f_() * 0.5F, -(this.icon.h() * 2.0F));
	}

	/**
	 * Makes the panel visible and scales it up from 20% to full size.
	 */
	public final void show() {
		// show starts at 0.2, and the 0.3-long animation runs from 0.2 to 1 before
		// ShowAnimationListener is told.
		f(0.2F);
		b(true);
		ShowAnimationListener action1 = new ShowAnimationListener(this);
		org.anddev.andengine.d.a.m main = new org.anddev.andengine.d.a.m(0.3F, 0.2F, 1F, action1,
				org.anddev.andengine.h.a.a.c.a());
		a(main);
	}

	public final void pulse() {
		PulseListener action2 = new PulseListener(this);
		org.anddev.andengine.d.a.m main_1 = new org.anddev.andengine.d.a.m(0.2F, action2);
		a(main_1);
	}
}
