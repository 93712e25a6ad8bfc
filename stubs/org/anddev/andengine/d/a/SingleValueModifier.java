package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.p;

/** Engine stand-in (AndEngine's SingleValueSpanEntityModifier): eases one value from → to. */
public abstract class SingleValueModifier extends BaseEntityModifier {
	protected final float from;
	protected final float to;

	protected SingleValueModifier(final float duration, final float from, final float to, final e listener,
			final p ease) {
		super(duration, listener, ease);
		this.from = from;
		this.to = to;
	}

	@Override
	protected final void onUpdate(final float progress, final c_2 entity) {
		this.apply(entity, this.from + (this.to - this.from) * progress);
	}

	protected abstract void apply(c_2 entity, float value);
}
