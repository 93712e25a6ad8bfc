package org.anddev.andengine.h;

import java.util.Random;

/** Engine stand-in (AndEngine's MathUtils): angle conversion, random numbers and distance. */
public final class f {
	private static final Random RANDOM = new Random();

	private f() {
	}

	/** Radians to degrees. */
	public static float a(final float radians) {
		return (float) Math.toDegrees(radians);
	}

	/** Degrees to radians. */
	public static float b(final float degrees) {
		return (float) Math.toRadians(degrees);
	}

	/** A random float in [min, max). */
	public static float a(final float min, final float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	/** A random int in [min, max], both ends included. */
	public static int a(final int min, final int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	/** Distance between (x1, y1) and (x2, y2). */
	public static float a(final float x1, final float y1, final float x2, final float y2) {
		final float dx = x2 - x1;
		final float dy = y2 - y1;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
