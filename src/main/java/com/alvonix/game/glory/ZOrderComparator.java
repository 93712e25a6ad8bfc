/*
 * Orders c_2 objects by ascending v(), returning 0 on ties, and hands out a single shared instance
 * that is created on first request.
 */
package com.alvonix.game.glory;

import java.util.Comparator;

import org.anddev.andengine.d.c_2;

final class ZOrderComparator implements Comparator {

	private static ZOrderComparator instance;
	
	@Override
	public final int compare(Object a, Object b) {
		c_2 s1 = (c_2) a;
		c_2 s2 = (c_2) b;

		// For v() values 3 and 7 the result is -1, so the first object sorts ahead of the second.
		return s1.v() > s2.v() ? 1 : s1.v() < s2.v() ? -1 : 0;
	}

	public static ZOrderComparator getInstance() {
		if (instance == null) {
			instance = new ZOrderComparator();
		}
		
		return instance;
	}
}
