/*
 * Calls onAdDismissed on the page given at construction whenever it runs; it does not check
 * whether the page is still shown.
 */
package com.solbelor.bannerad.firstpage;

/**
 * Posted by onResume: when the first page has been shown long enough, it is dismissed.
 */
final class DismissTask implements Runnable {
	final BannerFirstPage page;

	DismissTask(BannerFirstPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		this.page.onAdDismissed();
	}
}
