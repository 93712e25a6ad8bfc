/*
 * Both listener methods are empty, so neither the PathWatcher nor the sprite held here is ever
 * used. The modifier's end therefore leaves the marker exactly as the modifier set it.
 */
package com.alvonix.game.glory.tower;

/**
 * A lane marker has grown back for the coming wave; it stays as it is.
 */
final class SpawnEndCallback implements org.anddev.andengine.d.a.e {
	final PathWatcher owner;
	final org.anddev.andengine.d.f.a sprite;

	SpawnEndCallback(PathWatcher pOwner, org.anddev.andengine.d.f.a pSprite) {
		owner = pOwner;
		sprite = pSprite;
	}

	@Override
	public final void a(Object pItem) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e pModifier, Object pItem) {
	}
}
