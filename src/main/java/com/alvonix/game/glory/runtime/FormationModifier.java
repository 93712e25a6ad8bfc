/*
 * Works on the first three entries of a sprite list through two a overrides of the b superclass:
 * one passes each sprite a fixed coordinate pair, and the other attaches a fresh i to each. Both
 * need at least three entries, each castable to b, or get() or the cast throws.
 */
package com.alvonix.game.glory.runtime;

import java.util.ArrayList;

import org.anddev.andengine.h.a.a.p;

public final class FormationModifier extends org.anddev.andengine.d.d.b.a.b {
    public FormationModifier() {}

    public FormationModifier(p pEaseFunction) {
        super(10.0f, pEaseFunction);
    }

    @Override
    public final void a(ArrayList pSprites, float pHeightSpacing, float pWidthSpacing) {
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(0)).b(140.0f, pHeightSpacing + 100.0f);
        org.anddev.andengine.d.d.b.b.b body2 = (org.anddev.andengine.d.d.b.b.b) pSprites.get(1);
        // Example: with pHeightSpacing 20 and f_() of 40, sprite 1 gets 320 and 120, while sprite
        // 0 always gets 140 as its first value.
        body2.b(360.0f - body2.f_(), pHeightSpacing + 100.0f);
        org.anddev.andengine.d.d.b.b.b body3 = (org.anddev.andengine.d.d.b.b.b) pSprites.get(2);
        body3.b(345.0f - body3.f_(), pHeightSpacing + 100.0f);
    }

    @Override
    public final void a(ArrayList pSprites, float pFrom) {
        p easeFunction = this.c;

        org.anddev.andengine.d.a.i shieldMove = new org.anddev.andengine.d.a.i(0.5f, pFrom + 100.0f, 60.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(0)).a(shieldMove);

        org.anddev.andengine.d.a.i bodyMove = new org.anddev.andengine.d.a.i(0.5f, pFrom + 100.0f, 220.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(1)).a(bodyMove);

        org.anddev.andengine.d.a.i shieldLeftMove = new org.anddev.andengine.d.a.i(0.5f, pFrom + 100.0f, 270.0f, easeFunction);
        ((org.anddev.andengine.d.d.b.b.b) pSprites.get(2)).a(shieldLeftMove);
    }
}
