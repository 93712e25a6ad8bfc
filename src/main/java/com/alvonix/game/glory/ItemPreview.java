/*
 * Shows one upgrade preview: showItem(pos) calls E() on the previous item and price sprites, then
 * attaches new ones. The item comes from MainMenuScene.upgradeIds and the price icon from iconIds,
 * both looked up in menu texture pack entry 1.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.f.d;

final class ItemPreview extends org.anddev.andengine.d.a_2 {

	public static float[][] positions = { {430.0f, 26.0f}, {485.0f, 235.0f}, {475.0f, 265.0f} };
	d itemSprite;
	public d priceSprite;
	ArrayList iconIds;

	public ItemPreview() {
		this.iconIds = new ArrayList();
		this.iconIds.add(Integer.valueOf(19));
		this.iconIds.add(Integer.valueOf(18));
		this.iconIds.add(Integer.valueOf(17));
	}

	/**
	 * pos must be 0 to 2, the range of iconIds; pos 1 pairs upgradeIds entry 1 with icon 18,
	 * placed at (430, 26) and (464, 222).
	 */
	public final void showItem(int pos) {
		if (this.itemSprite != null) {
			this.itemSprite.E();
		}
		if (this.priceSprite != null) {
			this.priceSprite.E();
		}
		org.anddev.andengine.e.b.a.a.a.a.i focusITexture = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().menuTexturePack.get(1)).a(((Integer) MainMenuScene.upgradeIds.get(pos)).intValue());
		float px = positions[0][0];
		float py = positions[0][1];
		this.itemSprite = new d(px, py, focusITexture.p());
		c(this.itemSprite);
		org.anddev.andengine.e.b.a.a.a.a.i priceITexture = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().menuTexturePack.get(1)).a(((Integer) this.iconIds.get(pos)).intValue());
		this.priceSprite = new d(464.0f, 222.0f, priceITexture.p());
		c(this.priceSprite);
	}
}
