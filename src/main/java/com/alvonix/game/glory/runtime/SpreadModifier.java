/*
 * Drives six sprites. One a override gives each a fixed coordinate pair and ignores both float
 * arguments. The other attaches a fresh i or h to each, all built with 0.5f and the inherited c.
 * The list must hold at least six entries castable to b.
 */
package com.alvonix.game.glory.runtime;

import java.util.ArrayList;

import org.anddev.andengine.h.a.a.p;

public final class SpreadModifier extends org.anddev.andengine.d.d.b.a.b {
    public SpreadModifier() {}

    public SpreadModifier(p pEaseFunction) {
        super(10.0f, pEaseFunction);
    }

    @Override
    public final void a(ArrayList pSprites, float pHeightSpacing, float pWidthSpacing) {
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(0)).b(330.0f, 600.0f);

        org.anddev.andengine.d.d.b.b.b sprite1 = (org.anddev.andengine.d.d.b.b.b) pSprites.get(1);
        sprite1.b(1000.0f, 255.0f);

        org.anddev.andengine.d.d.b.b.b sprite2 = (org.anddev.andengine.d.d.b.b.b) pSprites.get(2);
        sprite2.b(-100.0f, 185.0f);

        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(3)).b(330.0f, -100.0f);

        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(4)).b(585.0f, -100.0f);

        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(5)).b(675.0f, -100.0f);
    }

    @Override
    public final void a(ArrayList pSprites, float pFrom) {
        float duration = 0.5f;
        p easeFunction = this.c;

        // Each modifier's first float repeats a value from the other override: 600 is sprite 0's
        // second value, 1000 and -100 are the first values of sprites 1 and 2, and -100 is the
        // second value of sprites 3 to 5. Changing one side means changing the other.
        org.anddev.andengine.d.a.i eigth = new org.anddev.andengine.d.a.i(duration, 600.0f, 325.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(0)).a(eigth);

        // Only sprites 1 and 2 get h instead of i, and they are the two whose shared value is
        // their first coordinate.
        org.anddev.andengine.d.a.h quarter1 = new org.anddev.andengine.d.a.h(duration, 1000.0f, 330.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(1)).a(quarter1);

        org.anddev.andengine.d.a.h quarter2 = new org.anddev.andengine.d.a.h(duration, -100.0f, 330.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(2)).a(quarter2);

        org.anddev.andengine.d.a.i half = new org.anddev.andengine.d.a.i(duration, -100.0f, 115.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(3)).a(half);

        org.anddev.andengine.d.a.i three_quarter1 = new org.anddev.andengine.d.a.i(duration, -100.0f, 20.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(4)).a(three_quarter1);

        org.anddev.andengine.d.a.i three_quarter2 = new org.anddev.andengine.d.a.i(duration, -100.0f, 20.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(5)).a(three_quarter2);
    }
}
