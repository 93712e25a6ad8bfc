/*
 * Checks that nextTip returns the tips array in order and wraps to index 0, and that its position
 * outlives the instance: a new ResourceManager built on the same app resumes at index 3, where the
 * app's own manager stopped after three calls.
 */
package com.alvonix.game.glory.common;

import static org.junit.Assert.assertEquals;

import com.alvonix.game.glory.AlvonixTDApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	@Test
	public void tipsCycleAndANewManagerGoesOnWhereTheLastStopped() {
		final AlvonixTDApp app = (AlvonixTDApp) RuntimeEnvironment.getApplication();
		final ResourceManager tips = app.resourceManager;
		for (int i = 0; i < 3; i++) {
			assertEquals(tips.tips[i], tips.nextTip());
		}
		final ResourceManager restarted = new ResourceManager(app);
		for (int i = 3; i < restarted.tips.length; i++) {
			assertEquals(restarted.tips[i], restarted.nextTip());
		}
		assertEquals(restarted.tips[0], restarted.nextTip());
	}
}
