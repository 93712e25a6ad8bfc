/*
 * Checks that a message notice from the file named by solbelor.adserver.file shows on one start
 * only until its version rises. serveMessage writes a new file with the given version and points
 * the properties at it; start runs AdManager.init, waits for initialized, then calls
 * AdManager.start and counts the NoticeDialogs shown by that start alone. Properties are cleared
 * after each test.
 */
package com.solbelor.bannerad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A message notice set in the server stand-in's file shows on one start only, until its version goes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeOnceTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void forgetServerFiles() {
		System.clearProperty("solbelor.adserver.file");
		System.clearProperty("solbelor.adserver.reports");
	}

	private void serveMessage(int version) throws IOException {
		File file = folder.newFile();
		try (FileWriter out = new FileWriter(file)) {
			// The file holds key=value lines giving the notice's version, title and description.
			out.write("msg.version=" + version + "\nmsg.title=News\nmsg.description=Hello\n");
		}
		System.setProperty("solbelor.adserver.file", file.getPath());
		System.setProperty("solbelor.adserver.reports", new File(folder.getRoot(), "reports.txt").getPath());
	}

	/** One game start: init on the first page, start in the game; returns the notices shown. */
	private int start() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdManager.init(activity.getApplicationContext());
		// Init runs asynchronously; polls up to five seconds for the initialized flag.
		for (int i = 0; i < 200 && !AdManager.initialized; i++) {
			Thread.sleep(25);
		}
		// Counting begins after the dialogs already shown, so notices from earlier starts are
		// excluded.
		int before = ShadowDialog.getShownDialogs().size();
		AdManager.start(activity);
		int notices = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
			if (dialog instanceof NoticeDialog) {
				notices++;
			}
		}
		return notices;
	}

	@Test
	public void aNoticeShowsOncePerVersion() throws Exception {
		serveMessage(2);
		// Version 2 shows once and not on the next start; version 3 then shows once again, so the
		// seen version is remembered across starts.
		assertEquals(1, start());
		assertEquals(0, start());
		serveMessage(3);
		assertEquals(1, start());
		assertEquals(0, start());
	}
}
