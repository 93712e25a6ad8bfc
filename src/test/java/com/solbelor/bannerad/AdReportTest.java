/*
 * Checks two ad paths: AdManager.reportClick writes a click to the reports file named by a system
 * property and to AdServer.api.reports, and SlideAd loaded with a null ad starts no activity when
 * clicked. The report is written asynchronously, so the test polls the file before reading it, and
 * the property is cleared after each test.
 */
package com.solbelor.bannerad;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.solbelor.service.ad.AdServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An ad click reported by the library reaches the server stand-in, which records it; a click on the slide ad with no ad left opens nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdReportTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void forgetServerFiles() {
		// Clearing the property keeps later tests from writing to this test's file.
		System.clearProperty("solbelor.adserver.reports");
	}

	@Test
	public void aReportReachesTheStandIn() throws Exception {
		File reports = new File(folder.getRoot(), "reports.txt");
		System.setProperty("solbelor.adserver.reports", reports.getPath());
		AdManager.reportClick(RuntimeEnvironment.getApplication(), "com.example.othergame");
		String expected = "com.example.othergame 1";
		// Polls up to 200 times 25 ms, five seconds, until the report line appears.
		for (int i = 0; i < 200 && !(reports.exists() && new String(Files.readAllBytes(reports.toPath())).contains(expected)); i++) {
			Thread.sleep(25);
		}
		assertTrue(new String(Files.readAllBytes(reports.toPath())).contains(expected));
		boolean recorded = false;
		// The reports are copied to an array before iterating, as another thread may still add to
		// them.
		for (String line : AdServer.api.reports.toArray(new String[0])) {
			// A recorded line starts with "ad" and this app's package name and ends with the
			// package clicked and its count.
			recorded |= line.startsWith("ad " + RuntimeEnvironment.getApplication().getPackageName()) && line.endsWith(expected);
		}
		assertTrue(recorded);
	}

	@Test
	public void aClickOnTheSlideAdWithNoAdLeftOpensNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SlideAd slide = new SlideAd(activity, null);
		slide.loadAd((com.solbelor.service.ad.model.AdInfo) null);
		slide.onAdClicked();
		// With no ad loaded, the click starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
