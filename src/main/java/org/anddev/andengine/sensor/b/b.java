/*
 * Fuses the latest gravity and geomagnetic vectors into orientation angles in degrees, kept in the
 * inherited array a. Each call to b(float[]) or c(float[]) copies the new vector and recomputes at
 * once, so the angles reflect whichever readings arrived last. The display rotation set by c(int)
 * only takes effect at the next recompute.
 */
package org.anddev.andengine.sensor.b;

import android.hardware.SensorManager;

import java.util.Arrays;

import org.anddev.andengine.sensor.a_2;

public final class b extends a_2 {
	// ===========================================================
	// Fields
	// ===========================================================
	// gravity values
	private float[] d = new float[3];
	// geomagnetic field values
	private float[] e = new float[3];
	// rotation matrix
	private float[] f = new float[16];
	/**
	 * Display rotation; only the value 1 remaps the axes, and any other value leaves the matrix as
	 * computed.
	 */
	private int g;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public final void a(final float[] pValues) {
		super.a(pValues);
	}

	@Override
	public final void a(final int pRate) {
		super.a(pRate);
	}

	public final void b(final float[] svs) {
		// Copies svs.length values into a three-element array, so a longer input throws.
		System.arraycopy(svs, 0, this.d, 0, svs.length);
		this.a();
	}

	public final void c(final float[] svs) {
		System.arraycopy(svs, 0, this.e, 0, svs.length);
		this.a();
	}

	// recomputes the orientation angles (in degrees) from gravity and geomagnetic values
	private void a() {
		float[] values = a;
		SensorManager.getRotationMatrix(this.f, null, this.d, this.e);

		switch (this.g) {
			case 1: // Surface.ROTATION_90
				SensorManager.remapCoordinateSystem(this.f, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.f);
				break;

			default:
				break;
		}

		SensorManager.getOrientation(this.f, values);
		int i = values.length - 1;
		while (i >= 0) {
			// Example: pi/2 radians becomes 90 degrees.
			values[i] = values[i] * 57.295776F; // radians to degrees
			i--;
		}
	}

	public final void b(final int rate) {
		super.a(rate);
	}

	public final void c(final int displayRotation) {
		this.g = displayRotation;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final String toString() {
		return "Orientation: " + Arrays.toString(a);
	}
}
