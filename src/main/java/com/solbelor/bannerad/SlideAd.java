/*
 * A LinearLayout that shows one ad in a PopupWindow anchored below itself. loadAd stores an ad and
 * starts SlideAdLoader, which fetches the icon and image on a background thread and posts to
 * SlideAdHandler, which then builds the compact, image or text layout. A click on the popup or its
 * button hides it, opens the ad's link and reports the opType chosen by the handler.
 */
package com.solbelor.bannerad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solbelor.service.ad.model.AdInfo;
import com.solbelor.bannerad.util.UrlOpener;

public class SlideAd extends LinearLayout {
	AdInfo adInfo;
	RelativeLayout root;
	ImageView icon;
	TextView title, description;
	Button actionButton;
	private Activity activity;
	PopupWindow popup;
	Bitmap adBackground;
	Bitmap adIcon;
	/**
	 * Operation type reported on click; the handler sets 5 for the text layout and 6 for the image
	 * layout.
	 */
	int opType;
	boolean compact = false;

	/**
	 * Created with the view, so messages are handled on the thread that built the view.
	 */
	Handler handler = new SlideAdHandler(this);

	/**
	 * Builds nothing: popup and the child views stay null, so show and onAdClicked fail and are
	 * caught, and hide does nothing.
	 */
	public SlideAd(Context context) {
		super(context);
	}

	public SlideAd(final Context context, AttributeSet attr) {
		super(context, attr);

		// The context must be an Activity, since it is needed to open links and read the display
		// size.
		activity = (Activity) context;

		try {
			popup = new PopupWindow(context, attr);

			root = (RelativeLayout) inflate(context, R.layout.slide_ad, null);

			root.setBackgroundDrawable(AdResources.slideBackground);

			root.setOnClickListener(new SlideAdClickListener(this));

			icon = (ImageView) root.findViewById(R.id.icon);

			title = (TextView) root.findViewById(R.id.title);

			description = (TextView) root
					.findViewById(R.id.description);

			actionButton = (Button) root.findViewById(R.id.action_button);

			if (AdResources.buttonBackground != null) {
				actionButton.setBackgroundDrawable(AdResources.buttonBackground);
			}

			actionButton.setOnClickListener(new SlideAdButtonListener(this));

			popup.setContentView(root);

			DisplayMetrics dm = new DisplayMetrics();

			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

			// Starts 100 pixels high and as wide as the screen; setSize or the compact layout can
			// change this later.
			popup.setHeight(100);

			popup.setWidth(dm.widthPixels);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadAd(AdInfo ad) {
		this.adInfo = ad;
		try {
			this.startLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void loadAd() {
		try {
			// pickAd may return null, in which case the loader does nothing and show stays a
			// no-op.
			adInfo = AdManager.pickAd();
			this.startLoading();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void setSize(int width, int height) {
		if (popup != null) {
			popup.setWidth(width);

			popup.setHeight(height);
		}
	}

	private void startLoading() {
		new SlideAdLoader(this).start();
	}

	public final void show(int x, int y) {
		try {
			if (adInfo != null) {
				// Nothing appears until an ad is set; x and y are offsets from this view's
				// lower-left corner.
				popup.showAsDropDown(this, x, y);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void hide() {
		if (popup != null) {
			popup.dismiss();
		}
	}

	public final void onAdClicked() {
		this.hide();
		try {
			if (adInfo != null) {
				UrlOpener.openUrl(activity, adInfo.link,
						adInfo.altLink);
				// opType, set by the handler when the layout is built, is reported as the
				// operation type.
				AdManager.report(activity, adInfo.packageName, opType);
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

}
