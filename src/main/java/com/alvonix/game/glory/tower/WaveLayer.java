/*
 * Drives the cards through two flags. On the first update, every ScoreScene in entities gets ready
 * = false. On each later update, while visible is false, any card whose ready is false gets
 * elapsed set to its interval. shown turns true after the first pass and nothing here resets it.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.common.TowerDatabase;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.d.a_2;

/**
 * Preview of the coming wave: one card (ScoreScene) per table entry, which the battle lays out.
 * The cards slide in once; when the wave starts (visible false) those still shown slide out.
 */
public final class WaveLayer extends a_2 {
	/**
	 * Copies TowerDatabase.waveTable at construction, so later changes to that list's contents do
	 * not reach entries.
	 */
	public List entries = new ArrayList(TowerDatabase.waveTable);
	public boolean bossWave = false;
	public ArrayList entities = new ArrayList();
	public boolean visible = true;
	boolean shown = false;

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Each element of entities must be a ScoreScene, or the cast throws ClassCastException.
		for (int index = 0; index < entities.size(); index++) {
			ScoreScene card = (ScoreScene) entities.get(index);
			if (!shown) {
				card.ready = false;
			} else if (!visible && !card.ready) {
				card.elapsed = card.interval;
			}
		}
		shown = true;
	}
}
