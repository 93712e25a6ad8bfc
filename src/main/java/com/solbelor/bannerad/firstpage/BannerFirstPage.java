/*
 * Splash activity showing a full-screen page with social buttons, an ad button and a cached
 * banner. onCreate initializes the ad module and runs initLayout before building the AdCache, so a
 * value of isPortrait assigned there is the one the cache uses. The ad button is made visible only
 * when a banner is available. Every resume schedules dismissTask after four seconds, and stopping
 * the activity or clicking any button cancels it.
 */
package com.solbelor.bannerad.firstpage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.solbelor.bannerad.AdManager;
import com.solbelor.bannerad.R;
import com.solbelor.bannerad.cache.AdCache;

public abstract class BannerFirstPage extends Activity {
	/**
	 * Package-private so that MarketClickListener can read the ad links from it.
	 */
	AdCache		adCache;
	protected boolean		isPortrait;
	private ImageView	bannerImage;
	private Button		adButton;
	private Handler		handler	= new Handler();
	/**
	 * The same instance is posted in onResume and removed in cancelDismiss; removeCallbacks only
	 * finds it because it is this exact object.
	 */
	private Runnable	dismissTask	= new DismissTask(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.banner_first_page);

		AdManager.init(getApplicationContext());
		AdManager.loadResources(getApplicationContext());

		initLayout();

		adCache = new AdCache(this, isPortrait);

		adButton = (Button) this.findViewById(R.id.btn_ad);

		bannerImage = (ImageView) findViewById(R.id.img_banner);

		// getBannerDrawable runs twice and checks the installed package each time; without a
		// banner, the ad button keeps the visibility set by the layout.
		if (adCache.getBannerDrawable() != null) {
			adButton.setVisibility(View.VISIBLE);
			bannerImage.setBackgroundDrawable(adCache.getBannerDrawable());
		}

		((Button) this.findViewById(R.id.btn_facebook)).setOnClickListener(new FacebookClickListener(this));

		((Button) this.findViewById(R.id.btn_twitter)).setOnClickListener(new TwitterClickListener(this));

		adButton.setOnClickListener(new MarketClickListener(this));
	}

	public abstract void initLayout();

	public abstract void onAdDismissed();

	@Override
	public void onResume() {
		super.onResume();
		// onStop removes every pending post of this task, so a resume after a stop starts a fresh
		// four-second wait.
		this.handler.postDelayed(this.dismissTask, 4000L);
	}

	@Override
	public void onStop() {
		cancelDismiss();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	final void cancelDismiss() {
		this.handler.removeCallbacks(this.dismissTask);
	}
}
