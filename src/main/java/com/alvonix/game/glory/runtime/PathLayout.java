/*
 * Positions and animates the first eight entries of a list along one shared path; the one-argument
 * constructor passes 20f and that path to the superclass. The first a override calls b on each
 * entry with an x value and width + 100. That x value is either a constant or a constant less the
 * entry's f_(). The second a override gives each entry a new org.anddev.andengine.d.a.i built from
 * .5f, pPathStartX + 100, a per-entry integer and the path in field c. pList needs at least eight
 * entries, or get throws IndexOutOfBoundsException; entries past index 7 are left alone.
 */
package com.alvonix.game.glory.runtime;

import java.util.ArrayList;

import org.anddev.andengine.h.a.a.p;

public final class PathLayout extends org.anddev.andengine.d.d.b.a.b {

	public PathLayout() {
	}

	public PathLayout(p pPath) {
		super(20f, pPath);
	}

	@Override
	public final void a(ArrayList pList, float width, float height) {
		((org.anddev.andengine.d.d.b.b.b) pList.get(0)).b(140f, width + 100f);
		org.anddev.andengine.d.d.b.b.b item1 = (org.anddev.andengine.d.d.b.b.b) pList.get(1);
		// With item1.f_() at 40 the first value is 323 - 40 = 283; items 2 and 3 use 308 the same
		// way.
		item1.b(323f - item1.f_(), width + 100f);
		org.anddev.andengine.d.d.b.b.b item2 = (org.anddev.andengine.d.d.b.b.b) pList.get(2);
		item2.b(308f - item2.f_(), width + 100f);
		org.anddev.andengine.d.d.b.b.b item3 = (org.anddev.andengine.d.d.b.b.b) pList.get(3);
		item3.b(308f - item3.f_(), width + 100f);
		((org.anddev.andengine.d.d.b.b.b) pList.get(4)).b(461f, width + 100f);
		((org.anddev.andengine.d.d.b.b.b) pList.get(5)).b(461f, width + 100f);
		((org.anddev.andengine.d.d.b.b.b) pList.get(6)).b(461f, width + 100f);
		((org.anddev.andengine.d.d.b.b.b) pList.get(7)).b(235f, width + 100f);
	}

	@Override
	public final void a(ArrayList pList, float pPathStartX) {
		// All eight entries receive this same path instance.
		final p path = c;

		((org.anddev.andengine.d.d.b.b.b) pList.get(0)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 60, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(1)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 180, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(2)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 220, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(3)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 260, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(4)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 180, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(5)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 220, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(6)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 260, path));
		((org.anddev.andengine.d.d.b.b.b) pList.get(7)).a(new org.anddev.andengine.d.a.i(.5f, pPathStartX + 100f, 313, path));
	}
}
