package org.anddev.andengine.sensor;

/** Engine stand-in (AndEngine's BaseSensorData): three sensor values (the accuracy is not kept). */
public class a_2 {
	/** The values (three: e.g. azimuth, pitch, roll). */
	protected final float[] a = new float[3];

	public a_2() {
	}

	/** Sets the values (copies as many as fit). */
	public void a(final float[] values) {
		System.arraycopy(values, 0, this.a, 0, Math.min(values.length, this.a.length));
	}

	/** Sets the accuracy: not kept (nothing reads it). */
	public void a(final int accuracy) {
	}

	public float[] getValues() {
		return this.a;
	}
}
