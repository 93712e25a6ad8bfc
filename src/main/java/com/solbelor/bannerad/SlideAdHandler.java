/*
 * Applies a loaded ad to the SlideAd views on the handler's thread when SlideAdLoader sends
 * message 0x13. The compact flag picks an 80 by 80 popup whose background is the icon. Otherwise a
 * valid image URL with a live background bitmap picks the image-only layout (opType 6). Any other
 * case shows the text layout with icon, title, description and button (opType 5).
 */
package com.solbelor.bannerad;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solbelor.service.util.NetUtil;

final class SlideAdHandler extends Handler {

	final SlideAd owner;

	SlideAdHandler(SlideAd owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {

		case 0x13:

			try {
                // The compact case leaves opType unchanged, so clicks report whatever value it
                // already held.
                if(this.owner.compact){
                	this.owner.popup.setWidth(80);
    				this.owner.popup.setHeight(80);
    				BitmapDrawable drawable = new BitmapDrawable(this.owner.adIcon);
    				this.owner.root.setBackgroundDrawable(drawable);
    				this.owner.icon.setVisibility(View.GONE);

    				this.owner.title.setVisibility(View.GONE);

    				this.owner.description.setVisibility(View.GONE);

    				this.owner.actionButton.setVisibility(View.GONE);
                	
                }
                else if (NetUtil.isValid(this.owner.adInfo.imageUrl) && this.owner.adBackground != null
						&& !this.owner.adBackground.isRecycled()) {
					BitmapDrawable drawable = new BitmapDrawable(this.owner.adBackground);
					this.owner.root.setBackgroundDrawable(drawable);
					this.owner.icon.setVisibility(View.GONE);

					this.owner.title.setVisibility(View.GONE);

					this.owner.description.setVisibility(View.GONE);

					this.owner.actionButton.setVisibility(View.GONE);
					this.owner.opType = 6;
				} else {
					this.owner.root.setBackgroundDrawable(AdResources.slideBackground);
					this.owner.icon.setVisibility(View.VISIBLE);
					this.owner.title.setVisibility(View.VISIBLE);
					this.owner.description.setVisibility(View.VISIBLE);
					this.owner.actionButton.setVisibility(View.VISIBLE);
					this.owner.icon.setImageBitmap(this.owner.adIcon);
					this.owner.description.setText(this.owner.adInfo.description);
					this.owner.title.setText(this.owner.adInfo.title);
					this.owner.opType = 5;
				}

			} catch (OutOfMemoryError e) {
				// Clearing the ad makes show and clicks no-ops until another ad is loaded.
				this.owner.adInfo = null;
			}

			break;

		}

	}
}
