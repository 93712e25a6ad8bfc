package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.a.p;

/** Engine stand-in (AndEngine's MoveXModifier): eases the entity's x. */
public final class h extends SingleValueModifier {
	public h(final float duration, final float from, final float to, final p ease) {
		this(duration, from, to, null, ease);
	}

	public h(final float duration, final float from, final float to, final e listener, final p ease) {
		super(duration, from, to, listener, ease);
	}

	@Override
	protected void apply(final c_2 entity, final float value) {
		entity.b(value, entity.v());
	}
}
