package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.p;

/** Engine stand-in (AndEngine's ScaleModifier): eases the entity's scale. */
public final class m extends SingleValueModifier {
	/** True for the (duration, listener) form, which only waits and then fires the listener. */
	private final boolean waitOnly;

	public m(final float duration, final float from, final float to) {
		this(duration, from, to, null, null);
	}

	public m(final float duration, final float from, final float to, final e listener, final p ease) {
		super(duration, from, to, listener, ease);
		this.waitOnly = false;
	}

	public m(final float duration, final e listener) {
		super(duration, 1, 1, listener, null);
		this.waitOnly = true;
	}

	@Override
	protected void apply(final c_2 entity, final float value) {
		if (!this.waitOnly) {
			entity.f(value);
		}
	}
}
