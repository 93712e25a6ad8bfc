/*
 * Draws a thin bar that tracks a creep and scales a child indicator by the creep's health ratio.
 * activate shows it for a fixed number of ticks, then it hides again. Once the creep's death is
 * handled, it hides for good and posts a WaveButtonTask.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.AlvonixTD;

import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

public final class WaveButton extends org.anddev.andengine.d.c.c {
    
    public org.anddev.andengine.d.c.c indicator;
    public Creep creep;
    /**
     * Drives visibility through updateVisibility; it is cleared after interval ticks or when the
     * creep's death is handled.
     */
    public boolean active = false;
    /**
     * Once set, the per-tick logic never runs again, so the WaveButtonTask is posted only once.
     */
    public boolean transitioning = false;
    public int frameCount = 0;
    public int interval = 80;
    
    public WaveButton(Creep creep, float x, float width) {
        super(x, -105, width, 3);
        this.creep = creep;
        indicator = new org.anddev.andengine.d.c.c(0, 0, width, 3);
        c(indicator);
        // The bar adds itself to LAYER_3 of the current scene, so creating it is enough to display
        // it.
        GameManager.getInstance().getCurrentScene().d(GameScene.LAYER_3).c(this);
        a(1, 0, 0);
        indicator.a(0, 1, 0);
        // active starts false, so a new bar starts hidden until activate.
        updateVisibility();
    }
    
    public void updateScale() {
        // For example, a ratio of 0.25 with the bar's f_() at 40 passes 10 to indicator.h().
        final float ratio = creep.health / creep.maxHealth;
        indicator.h(ratio * f_());
    }
    
    public void activate() {
        active = true;
        frameCount = 0;
        updateVisibility();
        updateScale();
    }
    
    public void deactivate() {
        // Only the indicator is hidden; active is unchanged, so the next tick can still hide the
        // bar and move it.
        indicator.b(false);
    }
    
    private void updateVisibility() {
        b(active);
        indicator.b(active);
    }
    
    @Override
    protected void a(final float s) {
        // While the creep is dying, nothing here runs, and the bar neither moves nor counts.
        if ((!transitioning) && (!creep.dying)) {
            if (creep.deathHandled) {
                transitioning = true;
                active = false;
                updateVisibility();
                ((AlvonixTD) GameManager.getInstance().getContext()).a(new WaveButtonTask(this));
            }
            if (active) {
                // Hide again after the interval, while following the creep
                if (frameCount >= interval) {
                    frameCount = 0;
                    active = false;
                    updateVisibility();
                }
                frameCount++;
                // The bar follows the creep at a quarter of the creep's f_() across and 5 below
                // its v().
                b((creep.u() + (creep.f_() * 0.25f)), creep.v() - 5);
            }
        }
        super.a(s);
    }
}
