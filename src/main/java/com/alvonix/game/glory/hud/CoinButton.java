/*
 * Tap target of a CoinPanel, built from a single 1-by-1 tile region of the texture pack.
 */
package com.alvonix.game.glory.hud;

import org.anddev.andengine.f.a.a_2;

final class CoinButton extends GameStage
{
    final CoinPanel owner;

    CoinButton(final CoinPanel owner, final org.anddev.andengine.opengl.c.e.c tiles) {
        super(tiles, (byte)0);
        this.owner = owner;
    }

    @Override
    public final boolean a(final a_2 event, final float localX, final float localY) {
        // Only when event.f() is true does it pass this.a an n that holds an ExchangeListener for
        // this button, and then return true; any other event returns false and is not consumed.
        if (event.f()) {
            this.a(new org.anddev.andengine.d.a.n(new ExchangeListener(this), new org.anddev.andengine.d.a.m(
                0.1f, 1.0f, 1.3f), new org.anddev.andengine.d.a.m(0.1f, 1.3f, 1.0f)));
            return true;
        }
        return false;
    }
}
