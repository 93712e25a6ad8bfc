/*
 * Builds a row of slotCount buttons with a movable selector and an ItemPreview. The constructor
 * attaches the frame, buttons, selector and preview in that order, because updateCursor needs the
 * buttons and selector and showSelectedItem needs the preview. selectedIndex is read by both
 * updateCursor and showSelectedItem, so changing it shows nothing until they run.
 */
package com.alvonix.game.glory;

import java.util.ArrayList;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.c;

import com.alvonix.game.glory.common.GameState;

/**
 * 带选择光标的按钮栏
 * 
 * 
 */
final class ShopMenu extends org.anddev.andengine.d.a_2 {
	/**
	 * Bounds the loops in createSlots and updateCursor, so MainMenuScene.itemIds and
	 * buttonPositionsD need at least this many entries.
	 */
	public static int slotCount = 3;
	/**
	 * Passed to ItemPreview.showItem, so it must stay within 0 to 2.
	 */
	public int selectedIndex = 0;
	d frameSprite;
	d selectorSprite;
	ItemPreview itemPanel;
	ArrayList slots;

	public ShopMenu() {
		this.slots = new ArrayList();
		org.anddev.andengine.e.b.a.a.a.a.i frameInfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().menuTexturePack.get(1)).a(1);
		this.frameSprite = new d(0.0F, 0.0F, frameInfo.p());
		this.frameSprite.b(64.0F, 84.0F);
		c(this.frameSprite);
		createSlots();
		org.anddev.andengine.e.b.a.a.a.a.i selectorInfo = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().cursorTexturePack.get(1)).a(0);
		this.selectorSprite = new d(0.0F, 0.0F, selectorInfo.p());
		c(this.selectorSprite);
		updateCursor();
		this.itemPanel = new ItemPreview();
		showSelectedItem();
		c(this.itemPanel);
	}

	public final void showSelectedItem() {
		this.itemPanel.showItem(this.selectedIndex);
	}

	/**
	 * Undoes the registration that createSlots made through MainMenuScene's b(btn), calling c on
	 * MainMenuScene for each button.
	 */
	public final void removeSlots() {
		for (SkillSlotButton btn : (ArrayList<SkillSlotButton>) this.slots) {
			MainMenuScene.getInstance().c((e)btn);
		}
	}

	private void createSlots() {
		org.anddev.andengine.e.b.a.a.a.a.h pack = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().menuTexturePack.get(1);
		org.anddev.andengine.opengl.c.c_2 tX = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().menuTexturePack.get(0);
		for (int i = 0; i < slotCount; i++) {
			org.anddev.andengine.e.b.a.a.a.a.i btnInfo = pack.a(((Integer) MainMenuScene.itemIds.get(i)).intValue());
			c btnRegion = new c(tX, btnInfo.f(), btnInfo.g(), btnInfo.d(), btnInfo.e(), 2, 1);
			SkillSlotButton btn = new SkillSlotButton(i, btnRegion.r());

			btn.b(MainMenuScene.buttonPositionsD[i][0], MainMenuScene.buttonPositionsD[i][1]);
			MainMenuScene.getInstance().b(btn);
			this.slots.add(btn);
			c(btn);
		}
	}

	public final void updateCursor() {
		SkillSlotButton btn;
		for (int i = 0; i < this.slotCount; i++) {
			btn = (SkillSlotButton)this.slots.get(i);
			if (this.selectedIndex == btn.index) {
				// Centers the selector on the button: x0 = button u() + button f_()/2 − selector
				// f_()/2, e.g. 100 + 40 − 60 = 80 for 100, 80 and 120; y works the same with v()
				// and h().
				float x = btn.u() + btn.f_() * 0.5f;
				float y = btn.v() + btn.h() * 0.5f;
				float x0 = x - this.selectorSprite.f_() * 0.5f;
				float y0 = y - this.selectorSprite.h() * 0.5f;
				this.selectorSprite.b(x0, y0);
				// The selected button gets e(0) and every other button e(1).
				btn.e(0);
			} else {
				btn.e(1);
			}
		}
	}

}
