/*
 * Entry layout for ResultScene's three items, with list order fixed as panel, wave row, lives row.
 * The first a() places each item using width + 100 with 20 for the panel and 196 for both rows.
 * The second a() gives each item a modifier of 0.5 from width + 100 to its end value of 60, 210 or
 * 252, using the inherited ease c.
 */
package com.alvonix.game.glory.modifier;

import java.util.ArrayList;

import org.anddev.andengine.h.a.a.p;

/**
 * Lays out ResultScene's three items, the panel and the wave and lives rows, below the screen and
 * slides them up into place.
 */
public final class ResultModifier extends org.anddev.andengine.d.d.b.a.b {

	public ResultModifier(p pEase) {
		super(20f, pEase);
	}

	@Override
	public final void a(ArrayList pList, float width, float height) {
		((org.anddev.andengine.d.d.b.b.b) pList.get(0)).b(20f, width + 100f);
		((org.anddev.andengine.d.d.b.b.b) pList.get(1)).b(196f, width + 100f);
		((org.anddev.andengine.d.d.b.b.b) pList.get(2)).b(196f, width + 100f);
	}

	@Override
	public final void a(ArrayList pList, float width) {
		((org.anddev.andengine.d.d.b.b.b) pList.get(0)).a(new org.anddev.andengine.d.a.i(.5f, width + 100f, 60, c));
		((org.anddev.andengine.d.d.b.b.b) pList.get(1)).a(new org.anddev.andengine.d.a.i(.5f, width + 100f, 210, c));
		((org.anddev.andengine.d.d.b.b.b) pList.get(2)).a(new org.anddev.andengine.d.a.i(.5f, width + 100f, 252, c));
	}
}
