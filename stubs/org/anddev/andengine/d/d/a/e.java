package org.anddev.andengine.d.d.a;

/** Engine stand-in (AndEngine's SpriteBackground): a scene background showing a sprite; never drawn. */
public final class e {
	private final org.anddev.andengine.d.f.d sprite;

	public e(final org.anddev.andengine.d.f.d sprite) {
		this.sprite = sprite;
	}

	public org.anddev.andengine.d.f.d getSprite() {
		return this.sprite;
	}
}
