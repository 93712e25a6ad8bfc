/*
 * Handles the Twitter button: it cancels the pending dismiss so the timer cannot fire, opens the
 * studio's profile through whatever app handles the link, and closes the first page.
 */
package com.solbelor.bannerad.firstpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TwitterClickListener implements View.OnClickListener {
	final BannerFirstPage	page;

	TwitterClickListener(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		this.page.cancelDismiss();
		Uri uri = Uri.parse("http://twitter.com/examplestudio");
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		page.startActivity(intent);
		page.finish();
	}
}
