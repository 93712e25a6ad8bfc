/*
 * Compares hand-worked numbers with the floats these classes produce: corners of two vertex
 * layouts, the second text line under each alignment, and orientation angles before and after a
 * display rotation.
 */
package org.anddev.andengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The in-tree engine files (opengl/e/a, opengl/e/b, opengl/e/c, sensor/b/b) against the engine stand-in. */
public class EngineFilesTest {
	/**
	 * The vertex data is stored as int bits, so each of count ints from index from becomes the
	 * float with those bits.
	 */
	private static float[] floats(final int[] bits, final int from, final int count) {
		final float[] out = new float[count];
		for (int i = 0; i < count; i++) {
			out[i] = Float.intBitsToFloat(bits[from + i]);
		}
		return out;
	}

	@Test
	public void quadBufferWritesTheFourCorners() {
		final org.anddev.andengine.opengl.e.b quad = new org.anddev.andengine.opengl.e.b();
		quad.a(30, 20);
		// top-left, bottom-left, top-right, bottom-right
		assertArrayEquals(new float[] {0, 0, 0, 20, 30, 0, 30, 20}, floats(quad.a, 0, 8), 0f);
	}

	@Test
	public void rectangleBufferWritesItsTwoCorners() throws Exception {
		// Reflection with setAccessible(true) lets the test call this constructor whatever its
		// access.
		final java.lang.reflect.Constructor<org.anddev.andengine.opengl.e.a> make =
				org.anddev.andengine.opengl.e.a.class.getDeclaredConstructor();
		make.setAccessible(true);
		final org.anddev.andengine.opengl.e.a rectangle = make.newInstance();
		rectangle.a(30, 20);
		assertArrayEquals(new float[] {0, 0, 30, 20}, floats(rectangle.a, 0, 4), 0f);
	}

	/** x of the left edge of the first glyph on line 1 and y of its top, for two lines "ab", "c". */
	private static float[] secondLineStart(final org.anddev.andengine.h.e align) {
		// size 10: every glyph advances and is 6 wide, lines are 10 high with no gap
		final org.anddev.andengine.opengl.b.a font = new org.anddev.andengine.opengl.b.a("fonts/x.ttf", 10, 0);
		final org.anddev.andengine.opengl.e.c text = new org.anddev.andengine.opengl.e.c(3, align);
		text.a(font, 12, new int[] {12, 6}, new String[] {"ab", "c"});
		// 12 ints per glyph: line 1's first glyph starts at int 24 (top-left x, y; bottom-left x, y; bottom-right x...)
		final float[] glyph = floats(text.a, 24, 12);
		assertEquals("glyph is 6 wide", 6f, glyph[4] - glyph[0], 0f);
		assertEquals("glyph is 10 high", 10f, glyph[3] - glyph[1], 0f);
		return new float[] {glyph[0], glyph[1]};
	}

	@Test
	public void textBufferAlignsEachLine() {
		assertArrayEquals(new float[] {0, 10}, secondLineStart(org.anddev.andengine.h.e.LEFT), 0f);
		assertArrayEquals(new float[] {6, 10}, secondLineStart(org.anddev.andengine.h.e.RIGHT), 0f);
		assertArrayEquals(new float[] {3, 10}, secondLineStart(org.anddev.andengine.h.e.CENTER), 0f);
	}

	@Test
	public void orientationDataGivesDegreesAndFollowsTheDisplayRotation() {
		final org.anddev.andengine.sensor.b.b orientation = new org.anddev.andengine.sensor.b.b();
		// The field's horizontal part lies on +x and z holds its downward part; gravity on z alone
		// makes the device flat, so pitch and roll stay 0.
		final float[] magneticNorthAlongX = {30, 0, -40};
		// lying flat, magnetic north along the device's +x axis: azimuth -90 degrees
		orientation.b(new float[] {0, 0, 9.81f});
		orientation.c(magneticNorthAlongX);
		assertArrayEquals(new float[] {-90, 0, 0}, orientation.getValues(), 0.01f);
		// display rotated by 90 degrees (Surface.ROTATION_90): the axes are remapped, so the
		// screen's "up" (device -x) now points north: azimuth 0
		orientation.c(1);
		// The same reading, fed again after the rotation, is expected to give 0 instead of -90.
		orientation.c(magneticNorthAlongX);
		assertArrayEquals(new float[] {0, 0, 0}, orientation.getValues(), 0.01f);
	}
}
