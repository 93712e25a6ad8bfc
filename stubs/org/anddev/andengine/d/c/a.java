package org.anddev.andengine.d.c;

/** Engine stand-in (AndEngine's BaseRectangle): the base of rectangles and sprites. */
public class a extends org.anddev.andengine.d.e.b {
	public a(final float x, final float y, final float width, final float height) {
		super(x, y, width, height);
	}
}
