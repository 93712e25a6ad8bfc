package net.youmi.android.appoffers;

import android.content.Context;

import java.util.List;

/** Offers SDK stand-in (Youmi's offer-wall callback): given a list of EarnedPointsOrder. */
public interface EarnedPointsNotifier {
	void onEarnedPoints(Context context, List earnedPointsOrderList);
}
