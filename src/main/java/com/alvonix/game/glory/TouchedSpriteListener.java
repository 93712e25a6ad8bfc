/*
 * Holds the owning scene, the pressed sprite and that sprite's touch area; only the callback given
 * the modifier acts, first on the sprite, then on the scene.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.f.d;

/**
 * End of a popup item's press: takes back the 0.7 tint BaseTouchScene gave it, then hands the
 * item to the popup.
 */
final class TouchedSpriteListener implements e
{
	private final BaseTouchScene scene;
	private final d sprite;
	private final org.anddev.andengine.d.d.e area;
	
	TouchedSpriteListener(BaseTouchScene scene, d sprite, org.anddev.andengine.d.d.e area)
	{
		this.scene = scene;
		this.sprite = sprite;
		this.area = area;
	}
	
	@Override
	public final void a(Object item)
	{
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
		// Full colour comes back before onItemTouched runs, so the item is restored before the
		// popup handles it.
		this.sprite.a(1f, 1f, 1f);
		this.scene.onItemTouched(this.area);
	}
}
