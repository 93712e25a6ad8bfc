/*
 * Loads levels then maps through GameState on a worker thread and pads the run to at least two
 * seconds. The main thread then calls GameManager's refreshHud.
 */
package com.alvonix.game.glory;

import android.os.AsyncTask;

import com.alvonix.game.glory.common.GameState;

import org.obvorio.anddev.utils.GameManager;

final class StartupLoadTaskF extends AsyncTask {
	
	final AlvonixTD game;
	
	StartupLoadTaskF(AlvonixTD game) {
		this.game = game;
	}
	
	private static Void preloadAssets() {
		
		try {
			long startTime = System.currentTimeMillis();
			
			GameState gameState = GameState.getInstance();
			
			gameState.loadLevels();
			
			gameState.loadMaps();
			
			// Loading takes at least two seconds
			int elapsed = (int) (System.currentTimeMillis() - startTime);
			// If loading took 1200 ms, the thread sleeps 800 ms more; past 2000 ms it continues at
			// once.
			if (elapsed < 2000) {
				Thread.sleep(2000 - elapsed);
			}
			
		} catch (InterruptedException e) {
			// Only the sleep's InterruptedException is caught and printed; failures in loadLevels
			// or loadMaps propagate.
			e.printStackTrace();
		}
		
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return preloadAssets();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// The main thread reaches this after doInBackground returns, so levels and maps are loaded
		// first.
		GameManager.getInstance().refreshHud();
		super.onPostExecute((Void) result);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
