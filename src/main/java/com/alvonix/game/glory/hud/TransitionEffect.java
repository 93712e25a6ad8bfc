/*
 * Same flow as TransitionAlt, except that each stage id picks a region in dialogAssets pack 1 and
 * the banner is dialog region 7; the panel still comes from tutorialAssets region 6.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.common.GameState;

/**
 * Dialog whose pages come from the dialog assets.
 */
public final class TransitionEffect extends SceneTransitions {

	/**
	 * setStages must run before advance, because advance reads stageIds.size() and the first page
	 * reads stageIds[0].
	 */
	public TransitionEffect(final int... stages) {
		super();
		setStages(stages);
		org.anddev.andengine.e.b.a.a.a.a.i textureRegion1 = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().tutorialAssets.get(1)).a(6);
		this.panel = new org.anddev.andengine.d.f.d(0, 0, textureRegion1.p());
		this.panel.d(2, 1);
		org.anddev.andengine.e.b.a.a.a.a.i region2 = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().dialogAssets.get(1)).a(7);
		this.banner = new org.anddev.andengine.d.f.d(0, 0, region2.p());
		this.banner.d(0.5F, 1);
		layout();
		advance();
	}

	@Override
	public final void showStep() {
		org.anddev.andengine.e.b.a.a.a.a.i region1 = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().dialogAssets.get(1)).a(((Integer) this.stageIds.get(this.step)).intValue());
		org.anddev.andengine.d.f.d spr = new org.anddev.andengine.d.f.d(0, 0, region1.p());
		spr.b(this.content.f_() * 0.5F - spr.f_() * 0.5F, this.content.h() * 0.5F
				- spr.h() * 0.5F);
		this.content.c(spr);
		// Raising step here moves the next advance call on to the following id.
		this.step = this.step + 1;
	}
}
