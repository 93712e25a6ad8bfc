/*
 * Builds an AlertDialog from AdManager.adList at the moment show is called. The titles become list
 * items with this object as their click listener, and the two buttons get ExitConfirmListener and
 * ExitCancelListener. The list is captured in ads, so onClick maps a tapped index back to the same
 * AdInfo even if adList is replaced later.
 */
package com.solbelor.bannerad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.solbelor.bannerad.util.UrlOpener;
import com.solbelor.service.ad.model.AdInfo;

import java.util.List;

/**
 * The exit dialog with the ads listed: a tapped ad opens its link, the buttons confirm or cancel
 * the exit.
 */
final class AdListDialog implements DialogInterface.OnClickListener {
	final Activity activity;
	private List<AdInfo> ads;

	AdListDialog(Activity activity) {
		this.activity = activity;
	}

	final void show(AdOperationListener listener) {
		// show needs adList to be loaded first; a null list fails at size().
		ads = AdManager.adList;
		String[] titles = new String[ads.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ads.get(i).title;
			// A show report goes out for every listed ad while the dialog is being built, before
			// it is displayed.
			AdManager.reportShow(activity, ads.get(i).packageName);
		}
		new AlertDialog.Builder(activity).setTitle(R.string.ad_exit_title).setItems(titles, this)
				.setPositiveButton(activity.getString(R.string.ad_exit_confirm), new ExitConfirmListener(listener))
				.setNegativeButton(activity.getString(R.string.ad_exit_cancel), new ExitCancelListener()).create().show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AdInfo ad = ads.get(which);
		UrlOpener.openUrl(activity, ad.link, ad.altLink);
		AdManager.reportClick(activity, ad.packageName);
	}
}
