/*
 * Holds static drawables shared across the library. load fills all three, loadDialogResources
 * fills only the dialog skin, and release sets all three to null. dialogBackground and
 * slideBackground come from the same ad_panel drawable through separate getDrawable calls.
 * NoticeDialog reads dialogBackground, so one of the loaders must run before a notice is built.
 */
package com.solbelor.bannerad;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Skins of the notice dialog, the slide ad and its button, loaded on demand and dropped on failure.
 */
final class AdResources {
	static Drawable dialogBackground, slideBackground, buttonBackground;

	static void load(Context context) {
		loadDialogResources(context);
		slideBackground = context.getResources().getDrawable(R.drawable.ad_panel);
		buttonBackground = context.getResources().getDrawable(R.drawable.ad_button);
	}

	static void loadDialogResources(Context context) {
		dialogBackground = context.getResources().getDrawable(R.drawable.ad_panel);
	}

	static void release() {
		dialogBackground = null;
		slideBackground = null;
		buttonBackground = null;
	}
}
