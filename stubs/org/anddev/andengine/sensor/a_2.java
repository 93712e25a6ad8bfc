package org.anddev.andengine.sensor;

/** Engine stand-in (AndEngine's BaseSensorData): three sensor values, an accuracy and a display rotation. */
public class a_2 {
	/** The values (three: e.g. azimuth, pitch, roll). */
	protected final float[] a = new float[3];
	/** The display rotation (Surface.ROTATION_*). */
	protected int c;
	protected int accuracy;

	public a_2() {
	}

	/** Sets the values (copies as many as fit). */
	public void a(final float[] values) {
		System.arraycopy(values, 0, this.a, 0, Math.min(values.length, this.a.length));
	}

	/** Sets the accuracy. */
	public void a(final int accuracy) {
		this.accuracy = accuracy;
	}

	public float[] getValues() {
		return this.a;
	}
}
