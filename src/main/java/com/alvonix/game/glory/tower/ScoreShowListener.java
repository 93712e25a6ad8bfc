/*
 * Both a(...) overloads are empty, so attaching this listener adds no behavior. The stored owner
 * is not read here.
 */
package com.alvonix.game.glory.tower;

/**
 * A wave card has slid in; it stays until its time is up.
 */
final class ScoreShowListener implements org.anddev.andengine.d.a.e {
	final ScoreScene owner;

	ScoreShowListener(ScoreScene pOwner) {
		owner = pOwner;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
	}
}
