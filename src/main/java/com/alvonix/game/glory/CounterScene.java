/*
 * Builds a scene holding a RetryButton2 and a two-frame counter sprite, both cut from tiles of
 * GameState's shared stage textures. refreshCounter reads the progress counts for id 18 and
 * attaches a new remaining/total text label to the button. Whether the remaining count is positive
 * decides whether the scene's b method gets true or false, and whether the button is first passed
 * to GameScene2's singleton.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

final class CounterScene extends a_2 {

	public d button;
	public a counterLabel;

	public CounterScene() {
		// Index 1 of stageTextures must hold an h atlas and index 0 the c_2 texture that the
		// counter region is cut from.
		h atlas = ((h)GameState.getInstance().stageTextures.get(1));
		c_2 texture = (c_2)GameState.getInstance().stageTextures.get(0);
		i tile;
		
		tile = atlas.a(9);
		button = new RetryButton2(this, tile.p());
		c(button);
		
		// Two-frame tiled sprite
		tile = atlas.a(16);
		c region = new c(texture, tile.f(), tile.g(), tile.d(), tile.e(), 2, 1);
		counterLabel = new a(0, 0, region.r());
		counterLabel.b(30, 75);
		counterLabel.e(1);
		c(counterLabel);
	}
	
	public final void refreshCounter() {
		int[] counts;
		int remaining;
		int total;
		GameState gameState;
		d button = this.button;
		button.F();
		
		gameState = GameState.getInstance();
		// The first entry of the returned array is used as the remaining count and the second as
		// the total.
		counts = GameState.getSkillProgress(18);
		remaining = counts[0];
		total = counts[1];
		// A positive count registers the button with GameScene2; at zero or below the scene gets
		// false and the button is not registered.
		if (remaining > 0) {
			GameScene2.getInstance().b((e) button);
			this.b(true);
		} else {
			this.b(false);
		}
		// With counts {3, 5} the text is "3/5"; a new label is built and attached to the button on
		// every refresh.
		b label = new b(0, 0, gameState.font, remaining + "/" + total);
		label.b(58, 50);
		label.f(0.6f);
		button.c(label);
	}
}
