/*
 * Calls onExitConfirmed on the listener given at construction and ignores both the dialog and the
 * button index. A null listener fails only when the button is clicked.
 */
package com.solbelor.bannerad;

import android.content.DialogInterface;

/**
 * The exit dialog's confirm button hands the decision to the caller's listener.
 */
final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final AdOperationListener listener;

	ExitConfirmListener(AdOperationListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.listener.onExitConfirmed();
	}
}
