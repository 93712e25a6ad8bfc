package org.anddev.andengine.d.c;

/** Engine stand-in (AndEngine's Rectangle): a plain coloured rectangle. */
public class c extends a {
	/**
	 * Draws nothing, unlike AndEngine's Rectangle, which fills its area with its colour.
	 */
	public c(final float x, final float y, final float width, final float height) {
		super(x, y, width, height);
	}
}
