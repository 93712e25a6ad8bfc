package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.p;

/**
 * Engine stand-in (AndEngine's BaseModifier/BaseEntityModifier): keeps the duration, elapsed time,
 * listener and ease, and fires the listener's start hook on the first step and its finish hook
 * once when it ends. Composite modifiers override {@link #advance} and {@link #isDone}.
 */
public abstract class BaseEntityModifier implements d {
	protected final float duration;
	protected final e listener;
	protected final p ease;
	protected float elapsed;
	private boolean started;
	private boolean finished;

	protected BaseEntityModifier(final float duration, final e listener, final p ease) {
		this.duration = duration;
		this.listener = listener;
		this.ease = ease;
	}

	@Override
	public final float step(final float sec, final c_2 entity) {
		// Once finished, AndEngine's modifiers return 0 and leave the entity untouched; here a
		// finished modifier writes its end state again on each further step.
		if (this.finished) {
			// A modifier shared by several entities: the later ones just get the end state.
			this.reapplyEnd(entity);
			return 0;
		}
		if (!this.started) {
			this.started = true;
			if (this.listener != null) {
				this.listener.a(entity);
			}
			this.onStart(entity);
		}
		final float used = this.advance(Math.max(sec, 0), entity);
		if (this.isDone()) {
			this.finished = true;
			if (this.listener != null) {
				this.listener.a(this, entity);
			}
		}
		return used;
	}

	@Override
	public final boolean isFinished() {
		return this.finished;
	}

	@Override
	public void restart() {
		this.elapsed = 0;
		this.started = false;
		this.finished = false;
	}

	/** Timed default: advances elapsed up to the duration and applies the eased progress. */
	protected float advance(final float sec, final c_2 entity) {
		final float used = Math.min(sec, Math.max(this.duration - this.elapsed, 0));
		this.elapsed += used;
		this.onUpdate(this.progress(), entity);
		return used;
	}

	protected boolean isDone() {
		return this.elapsed >= this.duration;
	}

	protected final float progress() {
		if (this.duration <= 0 || this.elapsed >= this.duration) {
			return 1;
		}
		return this.ease == null ? this.elapsed / this.duration : this.ease.ease(this.elapsed, this.duration);
	}

	/** Called on the first step, before the first update. */
	protected void onStart(final c_2 entity) {
	}

	/** Applies the state at the given progress (0..1). */
	protected void onUpdate(final float progress, final c_2 entity) {
	}

	/** Called when an already finished modifier is stepped again (shared by several entities). */
	protected void reapplyEnd(final c_2 entity) {
		this.onUpdate(1, entity);
	}
}
