package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/**
 * Engine stand-in (AndEngine's LoopEntityModifier): restarts its child each time it finishes; a
 * count of 0 or less (callers pass (byte) 0) loops forever.
 */
public final class f extends BaseEntityModifier {
	private final d child;
	private final int loopCount;
	private int loops;

	public f(final d child) {
		this(child, 0);
	}

	public f(final d child, final int loopCount) {
		super(0, null, null);
		this.child = child;
		this.loopCount = loopCount;
	}

	@Override
	protected float advance(final float sec, final c_2 entity) {
		float left = sec;
		while (!this.isDone()) {
			final float used = this.child.step(left, entity);
			left -= used;
			if (!this.child.isFinished()) {
				break;
			}
			this.loops++;
			if (this.isDone()) {
				break;
			}
			this.child.restart();
			if (used <= 0 || left <= 0) {
				// Nothing left this frame (or a zero-length child): go on next step.
				break;
			}
		}
		return this.isDone() ? sec - Math.max(left, 0) : sec;
	}

	@Override
	protected boolean isDone() {
		// Any count of 0 or less loops forever here; AndEngine's LoopEntityModifier does that only
		// for its LOOP_CONTINUOUS value, -1.
		return this.loopCount > 0 && this.loops >= this.loopCount;
	}

	@Override
	protected void reapplyEnd(final c_2 entity) {
		this.child.step(0, entity);
	}

	@Override
	public void restart() {
		super.restart();
		this.loops = 0;
		this.child.restart();
	}
}
