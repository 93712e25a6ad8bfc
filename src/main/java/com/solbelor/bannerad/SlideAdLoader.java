/*
 * Background thread that fetches an ad's icon and image via AdManager.loadBitmap, then posts 0x13
 * so that the views are changed on the handler's thread.
 */
package com.solbelor.bannerad;

final class SlideAdLoader extends Thread {
	final SlideAd owner;

	SlideAdLoader(SlideAd owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.adInfo != null) {
			// Either bitmap may come back null; the handler checks the background, and an icon of
			// null simply shows no image.
			this.owner.adIcon = AdManager.loadBitmap(this.owner.adInfo.iconUrl);
			this.owner.adBackground = AdManager
					.loadBitmap(this.owner.adInfo.imageUrl);
			this.owner.handler.sendEmptyMessage(0x13);
		}
	}

}
