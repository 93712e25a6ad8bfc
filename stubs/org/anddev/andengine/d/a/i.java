package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.p;

/** Engine stand-in (AndEngine's MoveYModifier): eases the entity's y. */
public final class i extends SingleValueModifier {
	/** Duration of the form without one (its constant was folded away): a panel slide. */
	static final float DEFAULT_DURATION = 0.4f;

	public i(final float duration, final float from, final float to) {
		this(duration, from, to, null, null);
	}

	public i(final float from, final float to, final e listener) {
		this(DEFAULT_DURATION, from, to, listener, null);
	}

	public i(final float duration, final float from, final float to, final p ease) {
		this(duration, from, to, null, ease);
	}

	public i(final float duration, final float from, final float to, final e listener, final p ease) {
		super(duration, from, to, listener, ease);
	}

	@Override
	protected void apply(final c_2 entity, final float value) {
		entity.b(entity.u(), value);
	}
}
