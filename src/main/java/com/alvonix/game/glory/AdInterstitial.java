/*
 * Each showInterstitial call gets the ChartBoost SDK object for the game's context, gives it one
 * shared listener, the app id and the signature, then makes its remaining SDK calls in a fixed
 * order and logs.
 */
package com.alvonix.game.glory;

import android.util.Log;

import com.chartboost.sdk.n;
import com.chartboost.sdk.q;

import org.obvorio.anddev.utils.GameManager;

/**
 * Provides a method to display advertisements from ChartBoost.
 *
 */
public final class AdInterstitial {

	/**
	 * Built once when the class loads; every showInterstitial call passes this same instance to
	 * the SDK object.
	 */
	private static q listener = new ChartBoostListener();
	
	public static void showInterstitial() {
		n chartboost = n.a(GameManager.getInstance().getContext());
		
		// Set listener
		chartboost.a(listener);
		chartboost.a("YOUR_CHARTBOOST_APP_ID");
		chartboost.b("YOUR_CHARTBOOST_APP_SIGNATURE");
		chartboost.d();
		
		GameManager.getInstance().getCurrentScene();
		
		chartboost.f();
		chartboost.e();
		Log.i("ChartBoost", "显示推广页");
	}
}
