package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/** Engine stand-in (AndEngine's SequenceEntityModifier): runs its children one after another. */
public final class n extends BaseEntityModifier {
	private final d[] children;
	private int current;

	public n(final d... children) {
		this(null, children);
	}

	public n(final e listener, final d... children) {
		super(0, listener, null);
		this.children = children.clone();
	}

	@Override
	protected float advance(final float sec, final c_2 entity) {
		float left = sec;
		while (this.current < this.children.length) {
			final d child = this.children[this.current];
			left -= child.step(left, entity);
			if (!child.isFinished()) {
				break;
			}
			// The time the child did not use goes to the next one.
			this.current++;
		}
		return sec - Math.max(left, 0);
	}

	@Override
	protected boolean isDone() {
		return this.current >= this.children.length;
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
		this.current = 0;
		for (final d child : this.children) {
			child.restart();
		}
	}
}
