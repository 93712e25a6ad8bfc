/*
 * Steps through five hint screens on a per-call counter. Each a(sec) call advances timer unless
 * the overlay is inactive, paused or busy. Once timer reaches threshold, the next hintScreen
 * region is built into a new overlay, the backdrop and hint tile get that stage's pairs, and busy
 * is set. Other code clears busy so counting resumes, and the wait before the following screen is
 * chosen when the current one is shown.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.opengl.c.c_2;

/**
 * Full-screen hint sequence that steps through its screens after timed delays.
 */
public final class HintOverlay extends a_2 {

	public org.anddev.andengine.d.f.d overlay;
	org.anddev.andengine.d.f.d centerSprite;
	public org.anddev.andengine.d.f.d backdrop;
	public int stage;
	public org.anddev.andengine.d.f.a hintTile;
	public boolean busy;
	public boolean showTransition;
	public boolean paused;
	/** Cleared once the hints are dismissed. */
	public boolean active = true;
	GameManager game;
	/**
	 * threshold starts at 20 and stage 0 leaves it there, so stages 0 and 1 each wait 20 counts.
	 * Showing stage 1 sets mediumDelay (225) for stage 2, stage 2 sets shortDelay (5) for stage 3,
	 * and stage 3 sets longDelay (500) for stage 4.
	 */
	public int threshold;
	public int spareDelay;
	public int shortDelay;
	public int mediumDelay;
	public int longDelay;
	public int timer;

	public HintOverlay() {
		this.stage = 0;
		this.threshold = 20;
		this.spareDelay = 100;
		this.shortDelay = 5;
		this.mediumDelay = 225;
		this.longDelay = 500;
		this.timer = 0;
		GameState app = GameState.getInstance();
		this.game = GameManager.getInstance();
		org.anddev.andengine.e.b.a.a.a.a.h hudregions = (org.anddev.andengine.e.b.a.a.a.a.h) app.hudAssets.get(1);
		org.anddev.andengine.opengl.c.e.b loonregion = hudregions.a(56);
		this.backdrop = new org.anddev.andengine.d.f.d(0, 0, loonregion.p());
		org.anddev.andengine.opengl.c.e.b hudfx_4 = hudregions.a(57);
		c_2 hudTexture = (c_2) app.hudAssets.get(0);
		org.anddev.andengine.opengl.c.e.c hudfx_3 = new org.anddev.andengine.opengl.c.e.c(hudTexture,
				hudfx_4.f(), hudfx_4.g(), hudfx_4.d(), hudfx_4.e(), 3, 1);
		this.hintTile = new org.anddev.andengine.d.f.a(0, 0, hudfx_3.r());
		c(this.hintTile);
		c(this.backdrop);
	}

	@Override
	protected final void a(final float sec) {
		super.a(sec);
		// Every stage ends with busy set, so the next stage waits until busy is cleared: after
		// stage 0 by the backdrop's first blink, after stage 1 by the wave's start, after stages
		// 2 and 3 by a tap on the battle (GameManager).
		if (this.active && !this.paused && !this.busy) {
			if (this.timer >= this.threshold) {
				// timer is reset to 0, but the increment at the end still runs on this same call,
				// so the next wait starts counting from 1.
				this.timer = 0;
				if (this.stage == 1)
					this.threshold = this.mediumDelay;
				if (this.stage == 2) {
					this.threshold = this.shortDelay;
					// Nothing here clears showTransition, so once stage 2 sets it, a fresh b_2 is
					// also handed to GameManager at stages 3 and 4.
					this.showTransition = true;
				}
				if (this.stage == 3) {
					this.threshold = this.longDelay;
					this.showTransition = true;
				}
				if (this.overlay != null) {
					this.overlay.E();
				}
				org.anddev.andengine.opengl.c.e.b region;
				switch (this.stage) {
					case 1:
						region = GameState.getInstance().hintScreen1;
						break;
					case 2:
						region = GameState.getInstance().hintScreen2;
						break;
					case 3:
						region = GameState.getInstance().hintScreen3;
						break;
					case 4:
						region = GameState.getInstance().hintScreen4;
						break;
					case 0:
						region = GameState.getInstance().hintScreen0;
						break;
					default:
						region = null;
				}

				this.overlay = new org.anddev.andengine.d.f.d(0, 0, 800, 480, region.p());
				a(this.overlay, 0);
				this.backdrop.H();
				this.hintTile.b_();
				switch (this.stage) {
					case 0:
						this.hintTile.g(0);
						HintFadeListener action = new HintFadeListener(this);
						org.anddev.andengine.d.a.g fade = new org.anddev.andengine.d.a.g(action,
								org.anddev.andengine.h.a.a.n.a());
						org.anddev.andengine.d.a.f circle = new org.anddev.andengine.d.a.f(fade);
						this.backdrop.a(circle);
						break;
					case 1:
						// For stages 1 to 3 the tile's pair is offset from the backdrop's by
						// (-25,-30), (-20,-30) and (-20,-26) respectively.
						this.backdrop.b(385, 40);
						this.hintTile.b(360, 10);
						this.hintTile.a(200L, true);
						break;
					case 2:
						this.backdrop.b(400, 232);
						this.hintTile.b(380, 202);
						this.hintTile.a(200L, true);
						break;
					case 3:
						this.backdrop.b(470, 230);
						this.hintTile.b(450, 204);
						this.hintTile.a(200L, true);
						this.busy = true;
						break;
					case 4:
						org.anddev.andengine.e.b.a.a.a.a.i region2 = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
								.getInstance().dialogAssets.get(1)).a(10);
						this.centerSprite = new HintStartButton(this, region2.p());
						// 400 and 240 are half of the 800 by 480 given to each overlay, and half
						// of the button's f_() and h() is subtracted from them.
						this.centerSprite.b(400 - this.centerSprite.f_() * 0.5F, 240
										- this.centerSprite.h() * 0.5F);
						a(this.centerSprite, 1);
						GameManager.getInstance().battleScene.b((org.anddev.andengine.d.d.e) this.centerSprite);
						this.backdrop.g(0);
						this.hintTile.g(0);
						break;
				}

				// stage is raised only after both switches, so each branch above reads the stage
				// being shown now, not the next one.
				this.stage = this.stage + 1;
				if (this.showTransition) {
					b_2 middle = new b_2();
					middle.L();
					GameManager.getInstance().a(middle, false, true, false);
				}
				b(true);
				this.busy = true;
			}
			this.timer = this.timer + 1;
		}
	}

}
