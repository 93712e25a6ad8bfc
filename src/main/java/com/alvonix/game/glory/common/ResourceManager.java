package com.alvonix.game.glory.common;

import android.content.SharedPreferences;

import com.alvonix.game.glory.AlvonixTDApp;

/**
 * Cycles through the gameplay tips, remembering the position in the preferences.
 */
public final class ResourceManager {

	AlvonixTDApp app;
	public final String[] tips = {
		"Arrow tower: For flyer and warrior,power halved.",
		"Ice tower: For sapper and flyer,power halved.",
		"Toxic tower: For sapper and robbers,power halved.",
		"Turret tower: For robbers and flyer,power halved.",
		"Range tower: For warrior,power halved.For flyer,invalid.",
		"Devils tower: For sapper and robbers,power halved.",
		"A last ditch can resist the attack of the enemy!",
		"In turning to build tower to attack the enemy will be more effective!",
		"Upgrade to level 3 tower will be a more flattering effect!",
		"Please in skills upgrading interface increases your ability!",
	};

	public ResourceManager(AlvonixTDApp app) {
		this.app = app;
	}

	/**
	 * Returns the current tip and stores the index of the next one, wrapping to the first.
	 */
	public final String nextTip() {
		SharedPreferences prefs = this.app.getApplicationContext().getSharedPreferences(
				"zendroidtd.setting", 0);
		// The stored index is read without a range check; it stays valid because this method only
		// ever writes 0 to tips.length - 1.
		int n = prefs.getInt("tips", 0);
		String tip = tips[n];
		// Wraps after the last tip: with 10 tips, index 9 is shown and 0 is stored.
		int next = 0;
		if (n + 1 < tips.length)
			next = n + 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tips", next);
		// commit() writes synchronously, so the next call already reads the advanced index.
		editor.commit();
		return tip;
	}
}
