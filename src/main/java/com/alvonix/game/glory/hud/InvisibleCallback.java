/*
 * Its two-argument a starts TransitionAlt(9), as FreezeCallback does, and its one-argument a is
 * empty. SkillPanel creates one when invisible unlocks.
 */
package com.alvonix.game.glory.hud;

final class InvisibleCallback implements org.anddev.andengine.d.a.e {
    final SkillPanel owner;

    InvisibleCallback(final SkillPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final Object o) {
    }

    @Override
    public final void a(final org.anddev.andengine.h.a.e modifier, final Object o) {
        SceneTransitions.startTransition(new TransitionAlt(9));
    }
}
