package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/** Engine stand-in (AndEngine's AlphaModifier): eases the entity's alpha. */
public final class a extends SingleValueModifier {
	public a(final float duration, final float from, final float to) {
		this(duration, from, to, null);
	}

	public a(final float duration, final float from, final float to, final e listener) {
		super(duration, from, to, listener, null);
	}

	@Override
	protected void apply(final c_2 entity, final float value) {
		entity.g(value);
	}
}
