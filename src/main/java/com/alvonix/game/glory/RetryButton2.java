/*
 * A sprite button, built at the origin from a texture region, that holds the CounterScene it
 * belongs to. Its a override returns false when the event's f() is false. Otherwise it passes the
 * click sound to AlvonixTD.pauseMusicIfDisabled, runs a two-step sequence on the scene's
 * counterLabel, and returns true. When the stored count for item 18 is above zero, it also saves
 * the count one lower with adjusted totals, calls unlockNextLevel and reloads GameScene2's
 * transition.
 */
package com.alvonix.game.glory;

import org.obvorio.anddev.utils.GameManager;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelInfo;

import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

final class RetryButton2 extends d {

	final CounterScene scene;
	
	RetryButton2(CounterScene counterScene, b pTextureRegion) {
		super(0, 0, pTextureRegion);
		scene = counterScene;
	}

	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		boolean touchEvent = pSceneTouchEvent.f();
		
		if (!touchEvent) {
			
			// Ignore
			return false;
			
		} else {
			
			// Click sound, then pulse the counter sprite
			AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().clickSound);
			
			a label = scene.counterLabel;
			n sequence;
			org.anddev.andengine.d.a.d[] effects;
			// Two m steps of 0.1 each, one taking values 1 to 1.3 and the next 1.3 back to 1; the
			// sequence's listener is given this button.
			effects = new org.anddev.andengine.d.a.d[] {new m(0.1f, 1, 1.3f), new m(0.1f, 1.3f, 1)};
			sequence = new n( new CounterAnimationListener(this), effects );
			label.a(sequence);
			
			// Use up one and store the updated counts
			AlvonixTDApp app = GameManager.getInstance().getApp();
			LevelInfo info = GameState.getLevelInfo(18);
			// value and nextValue are each reduced by step before saving: value 10, nextValue 15
			// and step 4 are saved as "6" and "11".
			int totalA = info.value;
			int totalB = info.nextValue;
			int usedA = info.step;
			int remaining = info.level;
			String[] params;
			
			// At zero nothing is saved or reloaded, but the label sequence above has already
			// started and the event is still reported as handled.
			if (remaining != 0) {
				remaining -= 1;
				
				// Parameter order is the new remaining count, value minus step, nextValue minus
				// step, then the id 18 as text.
				params = new String[] {
						new StringBuilder(String.valueOf(remaining)).toString(),
						new StringBuilder(String.valueOf(totalA - usedA)).toString(),
						new StringBuilder(String.valueOf(totalB - usedA)).toString(),
						"18"
				};
				
				// The panel's reload replaces this counter with a new one at the next locked level.
				GameState.saveItem(params);
				app.gameStateHelper.unlockNextLevel();
				GameScene2.getInstance().transition.reload();
			}
			
			return true;
		}
	}
}
