/*
 * When the sequence it is attached to calls back through the two-argument a, it starts an f effect
 * on the target sprite wrapping an n of two i steps: from the current v() to 5 less over 3.5, then
 * back over 3. The one-argument callback does nothing.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.d;
import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.a.f;
import org.anddev.andengine.d.a.i;
import org.anddev.andengine.d.a.n;

final class SequenceSpawnListener implements e {

	private final MenuItemSprite target;
	final SequenceSpawnScene scene;
	
	SequenceSpawnListener(SequenceSpawnScene scene, MenuItemSprite target) {
		this.scene = scene;
		this.target = target;
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e arg0, Object arg1) {
		// v() is read when the callback runs, so the range is anchored wherever the earlier
		// sequence left the sprite.
		float y = this.target.v();
		float floating = y - 5;
		d[] effects;
		effects = new d[] {new i(3.5f, y, floating), new i(3, floating, y)};
		this.target.a(new f(new n(effects)));
	}

	@Override
	public final void a(Object arg0) {}
}
