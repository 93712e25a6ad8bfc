/*
 * Handed to the lighting button's unlock sequence in SkillPanel.checkSpellUnlocks. Its
 * two-argument a starts TransitionAlt(7), and its one-argument a is empty.
 */
package com.alvonix.game.glory.hud;

final class LightingCallback implements org.anddev.andengine.d.a.e {
    final SkillPanel owner;

    LightingCallback(final SkillPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void a(final Object o) {
    }

    @Override
    public final void a(final org.anddev.andengine.h.a.e modifier, final Object o) {
        SceneTransitions.startTransition(new TransitionAlt(7));
    }
}
