/*
 * Text label reading "+ Nw" for a points amount. d_ clears idle to start the alpha countdown in
 * a(float), and c_ credits the points through addMoney and refreshes the bottom slots. The
 * finished label queues a DetachPointsLabelTask for itself.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;


public final class PointsLabel extends org.anddev.andengine.d.g.b {
    public boolean idle = true;
    private int threshold = 3;
    private int elapsedTicks = 0;
    private int points;

    public PointsLabel(float x, float y, org.anddev.andengine.opengl.b.a font, int points) {
        super(x, y, font, "+ " + points + "w");
        this.points = points;
        a(0.72F, 0.52F, 0.04F);
    }

    @Override
    public final void d_() {
        super.d_();
        idle = false;
        a(new org.anddev.andengine.d.a.j(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.m(0.2F, 1.0F, 1.4F),
                new org.anddev.andengine.d.a.m(0.3F, 1.4F, 0.6F)),
                new org.anddev.andengine.d.a.i(0.5F, v(), v() - 40.0F)));
    }

    @Override
    public final void c_() {
        super.c_();
        org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.addMoney(points);
        GameManager.getInstance().battleScene.refreshBottomSlots();
    }

    @Override
    protected final void a(float elapsed) {
        super.a(elapsed);
        if (!idle) {
            float alpha = C();
            // The alpha drops 0.05 per call until it reaches zero. elapsedTicks is then compared
            // before it grows, so with threshold 3 the detach is queued on the fourth call at
            // zero, after which idle stops all work.
            if (alpha <= 0.0F) {
                if (this.elapsedTicks >= threshold) {
                    idle = true;
                    H();
                    ((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new DetachPointsLabelTask(this));
                }
                this.elapsedTicks++;
            } else {
                g(alpha - 0.05F);
            }
        }
    }
}
