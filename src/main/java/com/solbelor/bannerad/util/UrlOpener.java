/*
 * Starts a VIEW intent for a link, trying a second link when the first is empty or starting the
 * first one throws.
 */
package com.solbelor.bannerad.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpener {
	/**
	 * Opens the first link; if it is empty or fails, falls back to the second one.
	 */
	public static void openUrl(Context context, String url, String url2) {
		if (AdStringUtil.isNotEmpty(url)) {
			Uri uri = Uri.parse(url);
			try {
				context.startActivity(new Intent("android.intent.action.VIEW", uri));
			} catch (Exception e) {
				e.printStackTrace();
				try {
					if (AdStringUtil.isNotEmpty(url2)) {
						Uri uri2 = Uri.parse(url2);
						context.startActivity(new Intent("android.intent.action.VIEW", uri2));
					}
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			}
		} else if (AdStringUtil.isNotEmpty(url2)) {
			// Reuses the first branch with url2 as the primary link, so if that attempt fails the
			// error is printed rather than thrown.
			openUrl(context, url2, null);
		}
	}
}
