/*
 * One callback with no arguments; ExitConfirmListener calls it when the confirm button is pressed.
 */
package com.solbelor.bannerad;

/**
 * Told when the user confirms leaving the app in the exit or ad-list dialog.
 */
public interface AdOperationListener {
	public void onExitConfirmed();
}
