/*
 * Holds no state, so one instance can serve any dialog; it ignores which button was pressed.
 */
package com.solbelor.bannerad;

import android.content.DialogInterface;

/**
 * The exit dialog's cancel button only closes the dialog.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
