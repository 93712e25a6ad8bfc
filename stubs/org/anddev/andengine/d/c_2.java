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

	/** Sets the rotation in degrees. */
	void e(float degrees);

	/** Sets the rotation centre. */
	void c(float centerX, float centerY);

	/** Sets the scale (both axes). */
	void f(float scale);

	/** Sets the alpha. */
	void g(float alpha);

	float C();

	/** Sets the colour. */
	void a(float red, float green, float blue);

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

	/** Detaches all children. */
	void F();

	/** The parent (null if none). */
	c_2 s();

	int t();

	/** Sorts the children. */
	void a(Comparator comparator);

	/** Called after this was attached (the parent is set). */
	void d_();

	/** Called after this was detached. */
	void c_();

	/** Registers a modifier. */
	void a(org.anddev.andengine.d.a.d modifier);

	// Engine-internal.

	/** Sets the parent (called by attach/detach only). */
	void setParentEntity(c_2 parent);

	/** Applies this entity's own transformation (scale, rotation, position) to a local point, in place. */
	void convertLocalToParent(float[] point);

	/** The inverse of convertLocalToParent; false if the transformation cannot be inverted (scale 0). */
	boolean convertParentToLocal(float[] point);
}
