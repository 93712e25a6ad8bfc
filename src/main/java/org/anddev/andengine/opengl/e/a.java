/*
 * Fills a four-value buffer with the raw float bits of the points (0, 0) and (pWidth, pHeight),
 * then passes the array to the buffer object and calls e().
 */
package org.anddev.andengine.opengl.e;

public final class a extends d {
	protected a() {
		super(4);
	}

	public final synchronized void a(final float pWidth, final float pHeight) {
		final int[] bufferData = a;

		bufferData[0] = Float.floatToRawIntBits(0);
		bufferData[1] = Float.floatToRawIntBits(0);

		bufferData[2] = Float.floatToRawIntBits(pWidth);
		bufferData[3] = Float.floatToRawIntBits(pHeight);

		final org.anddev.andengine.opengl.d.a buffer = this.b_3;
		buffer.a();
		buffer.a(bufferData);
		buffer.a();

		super.e();
	}
}
