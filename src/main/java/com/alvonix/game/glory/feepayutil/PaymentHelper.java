/*
 * Static helper with one piece of shared state, the shop set by init. pay runs the purchase and,
 * only when it succeeds, credits the app's score, saves it and redraws the shop's digits.
 */
package com.alvonix.game.glory.feepayutil;

import android.app.Activity;

import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.ShopScene;
import com.android.vending.billing.BillingService;

import org.obvorio.anddev.utils.GameManager;

/**
 * 付费: buys the shop's coin packs 1..5 ($0.99 to $19.99) through the store's billing service.
 */
public final class PaymentHelper {

	/** Coins of pack 1..5; slot 0 (free offers) is not sold here. */
	private static final int[] COINS = {0, 1000, 2500, 6000, 18000, 40000};

	/**
	 * Must be set by init before any pay succeeds, since a paid pack ends with a call to
	 * shop.refreshScoreDigits.
	 */
	private static ShopScene shop;

	/** The shop whose score readout a paid pack redraws. */
	public static void init(ShopScene scene) {
		shop = scene;
	}

	/** A paid pack adds its coins to gameScore and saves it; an unpaid one changes nothing. */
	public static void pay(int index, Activity activity) {
		// The product id is "coins" plus the index: pay(3, ...) buys "coins3" and adds 6000 coins.
		if (BillingService.purchase(activity, "coins" + index)) {
			AlvonixTDApp app = GameManager.getInstance().getApp();
			app.gameScore += COINS[index];
			app.saveScore();
			shop.refreshScoreDigits();
		}
	}
}
