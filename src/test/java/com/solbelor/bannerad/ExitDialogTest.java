/*
 * Checks the exit dialog AdManager.showAd shows when adList is null: the positive button calls
 * onExitConfirmed on the listener, the negative one closes the dialog without calling it. Each
 * test builds a fresh activity and idles the main looper after the click so posted work runs
 * before the check.
 */
package com.solbelor.bannerad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** With no ads, showAd asks to confirm the exit: confirming tells the listener, cancelling only closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExitDialogTest {
	private boolean exited;

	private AlertDialog showExitDialog() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A null adList makes showAd show the exit dialog instead of an ad.
		AdManager.adList = null;
		AdManager.showAd(activity, new AdOperationListener() {
			@Override
			public void onExitConfirmed() {
				exited = true;
			}
		});
		// The latest dialog Robolectric saw is the one showAd opened.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void confirmExits() {
		showExitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the click posted before the flag is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(exited);
	}

	@Test
	public void cancelStays() {
		AlertDialog dialog = showExitDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exited);
		assertFalse(dialog.isShowing());
	}
}
