/*
 * Builds a BannerFirstPage subclass under Robolectric and advances the main looper's clock to
 * check that the dismissal hook has not run by 3.9 seconds but has by 4.1.
 */
package com.solbelor.bannerad.firstpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.solbelor.bannerad.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first page shows its layout (no banner cached: the ad button stays hidden) and is dismissed after 4 seconds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerFirstPageTest {
	/**
	 * Empties initLayout and turns onAdDismissed into a flag, so the test sees only when dismissal
	 * happens.
	 */
	public static class Page extends BannerFirstPage {
		boolean dismissed;

		@Override
		public void initLayout() {
		}

		@Override
		public void onAdDismissed() {
			dismissed = true;
		}
	}

	@Test
	public void dismissedAfterFourSeconds() {
		Page page = Robolectric.buildActivity(Page.class).setup().get();
		assertEquals(View.INVISIBLE, page.findViewById(R.id.btn_ad).getVisibility());
		// The paused main looper runs posted work only as idleFor moves its clock; 3900 ms is
		// under 4 s, and 200 more make 4100.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertFalse(page.dismissed);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(page.dismissed);
	}
}
