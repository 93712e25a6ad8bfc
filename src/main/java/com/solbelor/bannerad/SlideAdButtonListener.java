/*
 * Forwards clicks on the popup's action button to SlideAd.onAdClicked.
 */
package com.solbelor.bannerad;

import android.view.View;

final class SlideAdButtonListener implements View.OnClickListener {
	final SlideAd owner;

	SlideAdButtonListener(SlideAd owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.onAdClicked();

	}
}
