package org.anddev.andengine.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Engine stand-in (AndEngine's Entity): a node with position, rotation, scale, colour, children,
 * modifiers and update handlers. No drawing.
 */
public class a_2 implements c_2 {
	private float initialX;
	private float initialY;
	private float posX;
	private float posY;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleCenterX;
	private float scaleCenterY;
	private float alpha = 1;
	private boolean visible = true;
	private int zIndex;
	private c_2 parent;
	private ArrayList<c_2> children;
	/** Bumped on every change of the child list, so updates can skip children detached meanwhile. */
	private int childrenVersion;
	private final ArrayList<org.anddev.andengine.d.a.d> modifiers = new ArrayList<org.anddev.andengine.d.a.d>();
	private final ArrayList<org.anddev.andengine.c.b.b_2> updateHandlers = new ArrayList<org.anddev.andengine.c.b.b_2>();

	public a_2() {
		this(0, 0);
	}

	public a_2(final float x, final float y) {
		this.initialX = x;
		this.initialY = y;
		this.posX = x;
		this.posY = y;
	}

	// Position, rotation, scale, colour, visibility.

	public float u() {
		return this.posX;
	}

	public float v() {
		return this.posY;
	}

	public void b(final float x, final float y) {
		this.posX = x;
		this.posY = y;
	}

	public void b(final c_2 other) {
		b(other.u(), other.v());
	}

	public void e(final float degrees) {
		this.rotation = degrees;
	}

	public float w() {
		return this.rotation;
	}

	public void c(final float centerX, final float centerY) {
		this.rotationCenterX = centerX;
		this.rotationCenterY = centerY;
	}

	public float x() {
		return this.rotationCenterX;
	}

	public float y() {
		return this.rotationCenterY;
	}

	public void f(final float scale) {
		this.scaleX = scale;
		this.scaleY = scale;
	}

	public float z() {
		return this.scaleX;
	}

	public float getScaleY() {
		return this.scaleY;
	}

	public void d(final float scaleX, final float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float A() {
		return this.scaleCenterX;
	}

	public float B() {
		return this.scaleCenterY;
	}

	/** Sets the scale centre (shapes start with their middle). */
	protected final void setScaleCenter(final float centerX, final float centerY) {
		this.scaleCenterX = centerX;
		this.scaleCenterY = centerY;
	}

	public void g(final float alpha) {
		this.alpha = alpha;
	}

	public float C() {
		return this.alpha;
	}

	/** Colour: not kept (nothing reads it back). */
	public void a(final float red, final float green, final float blue) {
	}

	/**
	 * Keeps only the alpha, because the three-argument form drops the colour, whereas AndEngine's
	 * Entity stores red, green and blue as well.
	 */
	public void a(final float red, final float green, final float blue, final float alpha) {
		a(red, green, blue);
		this.alpha = alpha;
	}

	public void b(final boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void c(final int zIndex) {
		this.zIndex = zIndex;
	}

	public int t() {
		return this.zIndex;
	}

	// Tree.

	public c_2 s() {
		return this.parent;
	}

	public boolean r() {
		return this.parent != null;
	}

	public void setParentEntity(final c_2 parent) {
		this.parent = parent;
	}

	public void c(final c_2 child) {
		a(child, this.children == null ? 0 : this.children.size());
	}

	public void a(final c_2 child, final int index) {
		if (this.children == null) {
			this.children = new ArrayList<c_2>(4);
		}
		this.children.add(index, child);
		this.childrenVersion++;
		child.setParentEntity(this);
		child.d_();
	}

	/** As in AndEngine: null while no child was ever attached, else the list's get (may throw). */
	public c_2 d(final int index) {
		if (this.children == null) {
			return null;
		}
		return this.children.get(index);
	}

	public boolean d(final c_2 child) {
		if (this.children == null) {
			return false;
		}
		for (int i = 0; i < this.children.size(); i++) {
			if (this.children.get(i) == child) {
				this.children.remove(i);
				this.childrenVersion++;
				child.setParentEntity(null);
				child.c_();
				return true;
			}
		}
		return false;
	}

	public int D() {
		return this.children == null ? 0 : this.children.size();
	}

	public boolean E() {
		final c_2 p = this.parent;
		return p != null && p.d(this);
	}

	public void F() {
		if (this.children == null || this.children.isEmpty()) {
			return;
		}
		final Object[] detached = this.children.toArray();
		this.children.clear();
		this.childrenVersion++;
		for (final Object o : detached) {
			final c_2 child = (c_2) o;
			child.setParentEntity(null);
			child.c_();
		}
	}

	public void a(final Comparator comparator) {
		if (this.children != null && this.children.size() > 1) {
			Collections.sort(this.children, comparator);
			this.childrenVersion++;
		}
	}

	public void d_() {
	}

	public void c_() {
	}

	// Update.

	public void a(final org.anddev.andengine.c.b.b_2 handler) {
		this.updateHandlers.add(handler);
	}

	public void G() {
		this.updateHandlers.clear();
	}

	public void a(final org.anddev.andengine.d.a.d modifier) {
		this.modifiers.add(modifier);
	}

	public boolean b(final org.anddev.andengine.d.a.d modifier) {
		return this.modifiers.remove(modifier);
	}

	public void H() {
		this.modifiers.clear();
	}

	public void a_(final float sec) {
		a(sec);
	}

	/** Runs the modifiers (removing finished ones), then the update handlers, then the children. */
	protected void a(final float sec) {
		if (!this.modifiers.isEmpty()) {
			final Object[] snapshot = this.modifiers.toArray();
			for (final Object o : snapshot) {
				final org.anddev.andengine.d.a.d modifier = (org.anddev.andengine.d.a.d) o;
				if (!containsSame(this.modifiers, modifier)) {
					continue;
				}
				modifier.step(sec, this);
				if (modifier.isFinished()) {
					removeSame(this.modifiers, modifier);
				}
			}
		}
		if (!this.updateHandlers.isEmpty()) {
			final Object[] snapshot = this.updateHandlers.toArray();
			for (final Object o : snapshot) {
				final org.anddev.andengine.c.b.b_2 handler = (org.anddev.andengine.c.b.b_2) o;
				if (containsSame(this.updateHandlers, handler)) {
					handler.a_(sec);
				}
			}
		}
		if (this.children != null && !this.children.isEmpty()) {
			final Object[] snapshot = this.children.toArray();
			final int version = this.childrenVersion;
			for (final Object o : snapshot) {
				final c_2 child = (c_2) o;
				if (this.childrenVersion != version && !containsSame(this.children, child)) {
					continue;
				}
				child.a_(sec);
			}
		}
	}

	private static boolean containsSame(final ArrayList<?> list, final Object item) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == item) {
				return true;
			}
		}
		return false;
	}

	private static void removeSame(final ArrayList<?> list, final Object item) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i) == item) {
				list.remove(i);
				return;
			}
		}
	}

	/**
	 * Reset (as AndEngine): initial position, visible, rotation 0, scale 1, alpha 1,
	 * modifiers rewound; children reset too.
	 */
	public void b_() {
		this.visible = true;
		this.posX = this.initialX;
		this.posY = this.initialY;
		this.rotation = 0;
		this.scaleX = 1;
		this.scaleY = 1;
		this.alpha = 1;
		for (final Object o : this.modifiers.toArray()) {
			((org.anddev.andengine.d.a.d) o).restart();
		}
		if (this.children != null) {
			for (final Object o : this.children.toArray()) {
				((c_2) o).b_();
			}
		}
	}

	// Coordinates.

	public void convertLocalToParent(final float[] point) {
		float px = point[0];
		float py = point[1];
		if (this.scaleX != 1 || this.scaleY != 1) {
			px = this.scaleCenterX + (px - this.scaleCenterX) * this.scaleX;
			py = this.scaleCenterY + (py - this.scaleCenterY) * this.scaleY;
		}
		if (this.rotation != 0) {
			final double rad = Math.toRadians(this.rotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float dx = px - this.rotationCenterX;
			final float dy = py - this.rotationCenterY;
			px = this.rotationCenterX + dx * cos - dy * sin;
			py = this.rotationCenterY + dx * sin + dy * cos;
		}
		point[0] = px + this.posX;
		point[1] = py + this.posY;
	}

	public boolean convertParentToLocal(final float[] point) {
		float px = point[0] - this.posX;
		float py = point[1] - this.posY;
		if (this.rotation != 0) {
			final double rad = Math.toRadians(this.rotation);
			final float cos = (float) Math.cos(rad);
			final float sin = (float) Math.sin(rad);
			final float dx = px - this.rotationCenterX;
			final float dy = py - this.rotationCenterY;
			px = this.rotationCenterX + dx * cos + dy * sin;
			py = this.rotationCenterY - dx * sin + dy * cos;
		}
		if (this.scaleX != 1 || this.scaleY != 1) {
			if (this.scaleX == 0 || this.scaleY == 0) {
				return false;
			}
			px = this.scaleCenterX + (px - this.scaleCenterX) / this.scaleX;
			py = this.scaleCenterY + (py - this.scaleCenterY) / this.scaleY;
		}
		point[0] = px;
		point[1] = py;
		return true;
	}

	/**
	 * Allocates a new array on every call, while AndEngine's Entity fills and returns one shared
	 * array that the next conversion overwrites.
	 */
	public float[] e(final float x, final float y) {
		final float[] point = { x, y };
		localToScene(this, point);
		return point;
	}

	/** Converts a point local to an entity into scene coordinates, in place, through the whole parent chain. */
	public static void localToScene(final c_2 entity, final float[] point) {
		for (c_2 e = entity; e != null; e = e.s()) {
			e.convertLocalToParent(point);
		}
	}

	/** Converts a scene point into an entity's local coordinates; null if some scale is 0. */
	public static float[] sceneToLocal(final c_2 entity, final float x, final float y) {
		final ArrayList<c_2> chain = new ArrayList<c_2>();
		for (c_2 e = entity; e != null; e = e.s()) {
			chain.add(e);
		}
		final float[] point = { x, y };
		for (int i = chain.size() - 1; i >= 0; i--) {
			if (!chain.get(i).convertParentToLocal(point)) {
				return null;
			}
		}
		return point;
	}
}
