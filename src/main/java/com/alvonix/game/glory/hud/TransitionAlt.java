/*
 * A paged dialog whose panel and page images come from tutorialAssets pack 1, with dialog region 2
 * as its banner. The constructor sets the stages first and then the panel and banner, because
 * layout places them and advance immediately queues the first page.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.common.GameState;

/**
 * Dialog whose pages come from the tutorial assets.
 */
public final class TransitionAlt extends SceneTransitions {

	public TransitionAlt(final int... stages) {
		super();
		setStages(stages);
		org.anddev.andengine.e.b.a.a.a.a.i region1 = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().tutorialAssets.get(1)).a(6);
		this.panel = new org.anddev.andengine.d.f.d(0, 0, region1.p());
		this.panel.d(2, 1);
		org.anddev.andengine.e.b.a.a.a.a.i region2 = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().dialogAssets.get(1)).a(2);
		this.banner = new org.anddev.andengine.d.f.d(0, 0, region2.p());
		this.banner.d(0.5F, 1);
		layout();
		advance();
	}

	@Override
	public final void showStep() {
		org.anddev.andengine.e.b.a.a.a.a.h region = (org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().tutorialAssets.get(1);
		// Each stage id picks a region in tutorialAssets pack 1. The sprite is centred in content
		// by subtracting half its f_() and h() from half of content's.
		org.anddev.andengine.e.b.a.a.a.a.i region2 = region.a(((Integer) this.stageIds.get(this.step)).intValue());
		org.anddev.andengine.d.f.d spr = new org.anddev.andengine.d.f.d(0, 0, region2.p());
		spr.b(this.content.f_() * 0.5F - spr.f_() * 0.5F, this.content.h() * 0.5F
				- spr.h() * 0.5F);
		this.content.c(spr);
		this.step = this.step + 1;
	}
}
