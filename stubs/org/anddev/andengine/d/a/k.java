package org.anddev.andengine.d.a;

import org.anddev.andengine.d.c_2;

/** Engine stand-in (AndEngine's RotationAtModifier): sets the rotation centre, then eases the rotation. */
public final class k extends SingleValueModifier {
	private final float centerX;
	private final float centerY;

	public k(final float duration, final float fromDegrees, final float toDegrees, final float centerX,
			final float centerY) {
		super(duration, fromDegrees, toDegrees, null, null);
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	protected void onStart(final c_2 entity) {
		entity.c(this.centerX, this.centerY);
	}

	@Override
	protected void apply(final c_2 entity, final float value) {
		entity.e(value);
	}
}
