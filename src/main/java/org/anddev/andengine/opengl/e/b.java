/*
 * Writes the four corners of a pWidth by pHeight rectangle anchored at the origin into an
 * eight-value buffer as raw float bits, then passes the array to the buffer from b() and calls
 * e().
 */
package org.anddev.andengine.opengl.e;

public final class b extends d {
	public b() {
		super(8);
	}

	private static final int c = Float.floatToRawIntBits(0);

	/**
	 * Example: 10 by 5 gives (0,0), (0,5), (10,0), (10,5) in that order.
	 */
	public final synchronized void a(final float pWidth, final float pHeight) {
		final int left = c;
		final int top = c;

		final int right = Float.floatToRawIntBits(pWidth);
		final int bottom = Float.floatToRawIntBits(pHeight);

		final int[] bufferData = a;

		// Top Left
		bufferData[0] = left;
		bufferData[1] = top;
		// Bottom Left
		bufferData[2] = left;
		bufferData[3] = bottom;
		// Top Right
		bufferData[4] = right;
		bufferData[5] = top;
		// Bottom Right
		bufferData[6] = right;
		bufferData[7] = bottom;

		final org.anddev.andengine.opengl.d.a buffer = this.b();
		buffer.a();
		buffer.a(bufferData);
		buffer.a();

		super.e();
	}
}
