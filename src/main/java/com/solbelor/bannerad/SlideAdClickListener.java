/*
 * Forwards clicks on the popup's root layout to SlideAd.onAdClicked.
 */
package com.solbelor.bannerad;

import android.view.View;

final class SlideAdClickListener implements View.OnClickListener {
	final SlideAd owner;

	SlideAdClickListener(SlideAd owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.onAdClicked();

	}
}
