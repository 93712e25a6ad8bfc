package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/** Engine stand-in (AndEngine's ParallelEntityModifier): runs its children together until all end. */
public final class j extends BaseEntityModifier {
	private final d[] children;

	public j(final d... children) {
		this(null, children);
	}

	public j(final e listener, final d... children) {
		super(0, listener, null);
		this.children = children.clone();
	}

	@Override
	protected float advance(final float sec, final c_2 entity) {
		float used = 0;
		for (final d child : this.children) {
			if (!child.isFinished()) {
				used = Math.max(used, child.step(sec, entity));
			}
		}
		return this.isDone() ? used : sec;
	}

	@Override
	protected boolean isDone() {
		for (final d child : this.children) {
			if (!child.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void reapplyEnd(final c_2 entity) {
		for (final d child : this.children) {
			child.step(0, entity);
		}
	}

	@Override
	public void restart() {
		super.restart();
		for (final d child : this.children) {
			child.restart();
		}
	}
}
