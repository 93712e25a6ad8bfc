/*
 * The one-argument callback is empty; the one given the modifier reaches the CoinButton's own
 * owner and calls its exchangeCoins once per finished press.
 */
package com.alvonix.game.glory.hud;

/**
 * The coin button's press has played: exchange a coin for mana.
 */
final class ExchangeListener implements org.anddev.andengine.d.a.e {
	final CoinButton owner;

	ExchangeListener(final CoinButton owner) {
		this.owner = owner;
	}

	@Override
	public final void a(final Object o) {
	}

	@Override
	public final void a(final org.anddev.andengine.h.a.e modifier, final Object o) {
		this.owner.owner.exchangeCoins();
	}
}
