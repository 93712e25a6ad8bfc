package org.anddev.andengine.d;

import java.util.Comparator;

/** Engine stand-in (AndEngine's IEntity): the whole entity API (see d.a_2 for the behaviour). */
public interface c_2 extends org.anddev.andengine.c.b.b_2 {
	/** X, relative to the parent. */
	float u();

	/** Y, relative to the parent. */
	float v();

	/** Sets the position. */
	void b(float x, float y);

	/** Sets the position to another entity's. */
	void b(c_2 other);

	/** Sets the rotation in degrees. */
	void e(float degrees);

	float w();

	/** Sets the rotation centre. */
	void c(float centerX, float centerY);

	float x();

	float y();

	/** Sets the scale (both axes). */
	void f(float scale);

	/** Scale X. */
	float z();

	/** Sets the scale per axis. */
	void d(float scaleX, float scaleY);

	/** Scale centre X. */
	float A();

	/** Scale centre Y. */
	float B();

	/** Sets the alpha. */
	void g(float alpha);

	float C();

	/** Sets the colour. */
	void a(float red, float green, float blue);

	void a(float red, float green, float blue, float alpha);

	/** Sets visible: drawing only, never update or touch. */
	void b(boolean visible);

	/** Attaches a child at the end. */
	void c(c_2 child);

	/** Attaches a child at an index. */
	void a(c_2 child, int index);

	/** The child at an index. */
	c_2 d(int index);

	/** Detaches a child; false if it was not one. */
	boolean d(c_2 child);

	/** The number of children. */
	int D();

	/** Detaches this from its parent. */
	boolean E();

	/** Detaches all children. */
	void F();

	/** The parent (null if none). */
	c_2 s();

	/** Has a parent. */
	boolean r();

	/** Sets the z-index (used by the game as an id tag; never changed by the engine). */
	void c(int zIndex);

	int t();

	/** Sorts the children. */
	void a(Comparator comparator);

	/** Called after this was attached (the parent is set). */
	void d_();

	/** Called after this was detached. */
	void c_();

	/** Registers an update handler. */
	void a(org.anddev.andengine.c.b.b_2 handler);

	/** Clears the update handlers. */
	void G();

	/** Registers a modifier. */
	void a(org.anddev.andengine.d.a.d modifier);

	/** Unregisters a modifier. */
	boolean b(org.anddev.andengine.d.a.d modifier);

	/** Clears the modifiers. */
	void H();

	/** Converts a local point to scene coordinates (a new array {x, y}). */
	float[] e(float x, float y);

	// Engine-internal.

	/** Sets the parent (called by attach/detach only). */
	void setParentEntity(c_2 parent);

	boolean isVisible();

	float getScaleY();

	float getRed();

	float getGreen();

	float getBlue();

	/** Applies this entity's own transformation (scale, rotation, position) to a local point, in place. */
	void convertLocalToParent(float[] point);

	/** The inverse of convertLocalToParent; false if the transformation cannot be inverted (scale 0). */
	boolean convertParentToLocal(float[] point);
}
