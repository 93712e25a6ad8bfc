/*
 * Base for paged dialogs. A subclass sets panel and banner, fills stageIds through setStages, then
 * calls layout and advance. Each advance hands a NextStepTask to the activity; when run, it calls
 * content.F() and then the subclass's showStep, which adds the page for stageIds[step] and raises
 * step. startTransition queues a dialog in the scene's waitingTips when another SceneTransitions
 * is up, and close passes a CloseTask the same way advance passes its task.
 */
package com.alvonix.game.glory.hud;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.d.b_2;

/**
 * Dialog scene that pages through a list of images with previous, next and start buttons.
 */
public abstract class SceneTransitions extends b_2 {

	/**
	 * step counts the pages showStep has added so far, and it is read before being raised so that
	 * it indexes stageIds.
	 */
	protected int step;
	ArrayList stageIds;
	a_2 root;
	org.anddev.andengine.d.c.c content;
	org.anddev.andengine.d.f.d panel;
	org.anddev.andengine.d.f.d banner;
	org.anddev.andengine.d.f.d prevButton;
	org.anddev.andengine.d.f.d nextButton;
	org.anddev.andengine.d.f.d startButton;

	public SceneTransitions() {
		this.step = 0;
		this.root = new a_2();
		org.anddev.andengine.e.b.a.a.a.a.h region1 = (org.anddev.andengine.e.b.a.a.a.a.h) GameState
				.getInstance().dialogAssets.get(1);
		org.anddev.andengine.e.b.a.a.a.a.i region2 = region1.a(1);
		this.prevButton = new PrevButtonSprite(this, region2.p());
		org.anddev.andengine.e.b.a.a.a.a.i region3 = region1.a(0);
		this.nextButton = new NextButtonSprite(this, region3.p());
		org.anddev.andengine.e.b.a.a.a.a.i region4 = region1.a(10);
		this.startButton = new StartButtonSprite(this, region4.p());
		this.startButton.b(false);
		this.content = new org.anddev.andengine.d.c.c(0, 0, 500, 400);
		this.content.g(0.0F);
	}

	/**
	 * Shows the next page; on the last page the paging buttons give way to the start button.
	 */
	protected final void advance() {
		// The check sees step before showStep raises it, so the start button arrives with the last
		// page. For three ids, the calls at step 0 and 1 only page on, and the call at step 2
		// swaps the buttons and shows stageIds[2]. With a single id, the swap happens in the
		// constructor's first call.
		if (this.step >= this.stageIds.size() - 1) {
			this.startButton.b(true);
			b((org.anddev.andengine.d.d.e) this.startButton);
			this.prevButton.b(false);
			this.nextButton.b(false);
			c((org.anddev.andengine.d.d.e) this.prevButton);
			c((org.anddev.andengine.d.d.e) this.nextButton);
		}

		((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext())
				.a(new NextStepTask(this));
	}

	public final void setStages(final int... ids) {
		// A new list replaces any earlier one, and step is not reset.
		this.stageIds = new ArrayList();
		for (int i = 0; i < ids.length; i++)
			this.stageIds.add(ids[i]);
	}

	/**
	 * The current scene must be a BattleScene, or the cast fails. The transition is attached to it
	 * as a child scene, or waits its turn while another page is up.
	 */
	public static void startTransition(final SceneTransitions transition) {
		final BattleScene scene = (BattleScene) org.obvorio.anddev.utils.GameManager.getInstance().getHud();
		if (scene.N() instanceof SceneTransitions) {
			scene.waitingTips.add(transition);
			return;
		}
		// Besides the transition, a fresh b_2 with L() called on it is handed to GameManager, and
		// scene.d(3), cast to HudLayer, gets a shade of 0.5.
		b_2 previous = new b_2();
		previous.L();
		org.obvorio.anddev.utils.HudLayer screen = (org.obvorio.anddev.utils.HudLayer) scene.d(3);
		screen.setShade(0.5F);
		scene.a(transition, false, true, true);
		GameManager.getInstance().a(previous, false, true, true);
	}

	public abstract void showStep();

	/**
	 * Positions the panel, banner, buttons and content area and attaches them.
	 */
	public final void layout() {
		// Half of the panel's f_() and h() is subtracted from 400 and 240; the content area below
		// is offset from the panel's u() and v() in the same way.
		this.panel.b(400 - this.panel.f_() * 0.5F, 240 - this.panel.h() * 0.5F);
		this.banner.b(this.panel.f_() * 0.5F - this.banner.f_() * 0.5F, -30.0F);
		// Prev and next sit 100 on either side of the panel's horizontal midpoint, with prev
		// measured from its own right end; all three buttons share the y of v() plus h() minus 15.
		this.prevButton.b(this.panel.u() + this.panel.f_() * 0.5F - prevButton.f_() - 100.0F,
				this.panel.v() + this.panel.h() - 15.0F);
		this.nextButton.b(this.panel.u() + this.panel.f_() * 0.5F + 100.0F,
				this.panel.v() + this.panel.h() - 15.0F);
		this.startButton.b(this.panel.u() + this.panel.f_() * 0.5F - this.startButton.f_() * 0.5F,
				this.panel.v() + this.panel.h() - 15.0F);
		this.startButton.b(false);
		float x = this.panel.u() + this.panel.f_() * 0.5F - this.content.f_() * 0.5F;
		float y = this.panel.v() + this.panel.h() * 0.5F - this.content.h() * 0.5F;
		this.content.b(x, y);
		this.panel.c(this.banner);
		this.root.c(this.panel);
		this.root.c(this.content);
		this.root.c(this.nextButton);
		this.root.c(this.prevButton);
		this.root.c(this.startButton);
		b((org.anddev.andengine.d.d.e) this.prevButton);
		b((org.anddev.andengine.d.d.e) this.nextButton);
		b((org.anddev.andengine.d.d.e) this.startButton);
		L();
		c(this.root);
	}

	final void close() {
		((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new CloseTask(this));
	}

}
