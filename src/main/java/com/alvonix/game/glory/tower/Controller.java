/*
 * Base for controllers whose per-call logic lives in onTick. The overridden a(float) calls onTick
 * before the superclass's a, remove queues an ExplosionTask for this on the app context, and the
 * other hooks are empty.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;

import org.anddev.andengine.d.a_2;
import org.obvorio.anddev.utils.GameManager;

public class Controller extends a_2 {
    public void onStart() {}

    @Override
    protected final void a(float elapsed) {
        onTick();
        super.a(elapsed);
    }

    public void onTick() {}

    public void onPause() {}

    public void onResume() {}

    public void remove() {
        ((AlvonixTD) GameManager.getInstance().getContext()).a(new ExplosionTask(this));
    }
}
