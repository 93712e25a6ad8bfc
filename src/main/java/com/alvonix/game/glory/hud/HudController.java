package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

/**
 * The wave icon and the eight-tile countdown laid over it; the countdown is greyed out when disabled.
 */
public final class HudController extends a_2 {

	public org.anddev.andengine.d.f.d waveIcon;
	public org.anddev.andengine.d.f.a waveCountdown;
	public boolean enabled;
	public com.alvonix.game.glory.tower.BattleScene battleScene;

	public HudController(com.alvonix.game.glory.tower.BattleScene scene) {
		this.enabled = true;
		this.battleScene = scene;
		// hudAssets index 1 holds the region pack and index 0 holds the texture the countdown
		// region is cut from.
		org.anddev.andengine.e.b.a.a.a.a.h hudregions = (org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().hudAssets.get(1);
		org.anddev.andengine.opengl.c.e.b iconRegion = hudregions.a(67);
		c_2 hudTexture = (c_2) GameState.getInstance().hudAssets.get(0);
		this.waveIcon = new HudIconSprite(this, iconRegion.p());
		org.anddev.andengine.e.b.a.a.a.a.i countdownRegion = hudregions.a(68);
		// Region 68 is split into 8 columns by 1 row, giving tiles 0 to 7.
		org.anddev.andengine.opengl.c.e.c tilesRegion = new org.anddev.andengine.opengl.c.e.c(hudTexture,
				countdownRegion.f(), countdownRegion.g(), countdownRegion.d(), countdownRegion.e(), 8, 1);
		this.waveCountdown = new org.anddev.andengine.d.f.a(0, 0, 50, 50, tilesRegion.r());
		b(375, 25);
		// Starts on tile 7, the same tile setEnabled(false) selects.
		waveCountdown.e(7);
		c(this.waveIcon);
		c(this.waveCountdown);
	}

	public final void setEnabled(final boolean enab) {
		this.enabled = enab;
		if (enab) {
			// Enabling restores full colour but keeps whatever tile is current.
			this.waveCountdown.a(1, 1, 1);
		} else {
			this.waveCountdown.e(7);
			this.waveCountdown.a(0.6F, 0.6F, 0.6F);
		}
	}
}
