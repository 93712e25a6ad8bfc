package org.anddev.andengine.d.d.b.b.a;

import java.util.Comparator;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.b.b.b;

/**
 * Engine stand-in (AndEngine's BaseMenuItemDecorator): a menu item that delegates everything to
 * the wrapped item and calls its hooks with it: b when selected, a when unselected, c when reset.
 */
public abstract class a implements b {
	private final b item;

	public a(final b item) {
		this.item = item;
	}

	/** Unselected hook. */
	protected abstract void a(b item);

	/** Selected hook. */
	protected abstract void b(b item);

	/** Reset hook. */
	protected abstract void c(b item);

	/** The wrapped item. */
	public b getDecoratedItem() {
		return this.item;
	}

	public void onMenuItemSelected() {
		this.item.onMenuItemSelected();
		b(this.item);
	}

	public void onMenuItemUnselected() {
		this.item.onMenuItemUnselected();
		a(this.item);
	}

	public void b_() {
		this.item.b_();
		c(this.item);
	}

	public void a(final Comparator comparator) {
		this.item.a(comparator);
	}

	// Delegation.

	public int d() {
		return this.item.d();
	}

	public float f_() {
		return this.item.f_();
	}

	public void a(final int sourceBlend, final int destinationBlend) {
		this.item.a(sourceBlend, destinationBlend);
	}

	public boolean a(final org.anddev.andengine.f.a.a_2 event, final float localX, final float localY) {
		return this.item.a(event, localX, localY);
	}

	public boolean containsScenePoint(final float sceneX, final float sceneY) {
		return this.item.containsScenePoint(sceneX, sceneY);
	}

	public float[] convertSceneToLocal(final float sceneX, final float sceneY) {
		return this.item.convertSceneToLocal(sceneX, sceneY);
	}

	public void a_(final float sec) {
		this.item.a_(sec);
	}

	public float u() {
		return this.item.u();
	}

	public float v() {
		return this.item.v();
	}

	public void b(final float x, final float y) {
		this.item.b(x, y);
	}

	public void e(final float degrees) {
		this.item.e(degrees);
	}

	public void c(final float centerX, final float centerY) {
		this.item.c(centerX, centerY);
	}

	public void f(final float scale) {
		this.item.f(scale);
	}

	public void g(final float alpha) {
		this.item.g(alpha);
	}

	public float C() {
		return this.item.C();
	}

	public void a(final float red, final float green, final float blue) {
		this.item.a(red, green, blue);
	}

	public void b(final boolean visible) {
		this.item.b(visible);
	}

	public void c(final c_2 child) {
		this.item.c(child);
	}

	public void a(final c_2 child, final int index) {
		this.item.a(child, index);
	}

	public c_2 d(final int index) {
		return this.item.d(index);
	}

	public boolean d(final c_2 child) {
		return this.item.d(child);
	}

	public int D() {
		return this.item.D();
	}

	public void F() {
		this.item.F();
	}

	public c_2 s() {
		return this.item.s();
	}

	public int t() {
		return this.item.t();
	}

	public void d_() {
		this.item.d_();
	}

	public void c_() {
		this.item.c_();
	}

	public void a(final org.anddev.andengine.d.a.d modifier) {
		this.item.a(modifier);
	}

	public void setParentEntity(final c_2 parent) {
		this.item.setParentEntity(parent);
	}

	public void convertLocalToParent(final float[] point) {
		this.item.convertLocalToParent(point);
	}

	public boolean convertParentToLocal(final float[] point) {
		return this.item.convertParentToLocal(point);
	}
}
