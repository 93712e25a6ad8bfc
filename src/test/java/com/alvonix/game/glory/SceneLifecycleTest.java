/*
 * Hosts a bare engine in a minimal activity and pushes a counting GameScene onto it to check the
 * order of the SceneListener callbacks. Counting only increments its counters, so the assertions
 * read exactly how often createScene, onShow and onHide ran. The scene should be built and shown
 * once after two seconds, then, after refreshHud, hidden once with no second show.
 */
package com.alvonix.game.glory;

import static org.junit.Assert.assertEquals;

import device.Phone;

import org.anddev.andengine.d.d.b_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;
import org.robolectric.RobolectricTestRunner;

/** The lifecycle rule: a scene is built once, shown once after its fade-in, hidden once after refreshHud. */
@RunWith(RobolectricTestRunner.class)
public class SceneLifecycleTest {

	@Test
	public void onHideRunsOnceAfterRefreshHud() {
		final Phone phone = new Phone().start(Host.class);
		final Counting scene = new Counting();
		GameManager.getInstance().getEngine().c().a(scene, true, true, true);
		// Two seconds leaves time for the fade-in to finish before onShow is counted.
		phone.run("wait 2");
		assertEquals(1, scene.built);
		assertEquals(1, scene.shown);
		assertEquals(0, scene.hidden);
		GameManager.getInstance().refreshHud();
		phone.run("wait 3");
		// shown stays at 1, so hiding must not run the show callback again.
		assertEquals(1, scene.shown);
		assertEquals(1, scene.hidden);
	}

	/** The least activity that hosts the engine. */
	public static final class Host extends BaseGameActivity {
		@Override
		public org.anddev.andengine.c.a_2 onLoadEngine() {
			return GameManager.createEngine(org.anddev.andengine.c.c.b.LANDSCAPE);
		}

		@Override
		public void onLoadResources() {
			GameManager.getInstance().init(this);
		}

		@Override
		public b_2 onLoadScene() {
			return new b_2();
		}

		@Override
		public void onLoadComplete() {
		}
	}

	/**
	 * Only counts callbacks; returning a null menu scene means the menu key opens nothing.
	 */
	static final class Counting extends GameScene {
		int built;
		int shown;
		int hidden;

		@Override
		public void createScene() {
			built++;
		}

		@Override
		public void onShow() {
			shown++;
		}

		@Override
		public void onHide() {
			hidden++;
		}

		@Override
		public org.anddev.andengine.d.d.b.a_2 createMenuScene() {
			return null;
		}

		@Override
		public void onActionMove(final org.anddev.andengine.d.d.e area, final org.anddev.andengine.f.a.a_2 event) {
		}

		@Override
		public void onActionDown(final org.anddev.andengine.f.a.a_2 event) {
		}

		@Override
		public void onActionUp(final org.anddev.andengine.f.a.a_2 event) {
		}
	}
}
