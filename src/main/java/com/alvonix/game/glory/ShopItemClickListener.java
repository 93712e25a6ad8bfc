/*
 * Finishes a shop slot press: once the sequence started in ShopScene.onActionMove ends, it
 * branches on the slot's t() value, then resets the first child of the touched area to a(1, 1, 1).
 */
package com.alvonix.game.glory;

import com.flurry.android.FlurryAgent;

import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.f.d;

/**
 * 点击商品后的事件响应函数
 * 
 * 
 */
final class ShopItemClickListener implements e {
	private final d sprite;
	private final org.anddev.andengine.d.d.e touchedArea;
	final ShopScene scene;

	ShopItemClickListener(ShopScene shopScene, d itemSprite, org.anddev.andengine.d.d.e area) {
		this.scene = shopScene;
		this.sprite = itemSprite;
		this.touchedArea = area;
	}

	@Override
	public final void a(Object item) {
	}

	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item) {
		// Called after the sequence ends. This undoes the 0.7 values set in
		// ShopScene.onActionMove.
		this.sprite.a(1.0f, 1.0f, 1.0f);
		int itemId = this.sprite.t();
		// Slot 0 only posts message 15 to the UI handler; any other slot calls setCurrentIndex
		// unless the app's adShown flag is set.
		switch (itemId){
		case 0:
			AlvonixTD.getInstance().uiHandler.sendEmptyMessage(15);
			break;
		default:
			if (!this.scene.app.adShown)
				this.scene.game.setCurrentIndex(itemId);
			break;
		}
		FlurryAgent.logEvent("shop item click. id=" + itemId);
		d touchedSprite = (d)this.touchedArea;
		touchedSprite.d(0).a(1f, 1f, 1f);
	}
}
