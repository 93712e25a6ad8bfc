/*
 * Builds a shop panel from GameState packs: a background, SLOT_COUNT slots, a cursor, ITEM_COUNT
 * items and a StatusPanel. selectedIndex picks the marked slot, the towerAssets pack the items are
 * cut from and the panel's badge. cursorIndex picks the item under the cursor and, with
 * selectedIndex, the TowerDatabase stats. Each slot and item goes to MainMenuScene.b when created
 * and to MainMenuScene.c in detachSlots, while resetCursor detaches only the items. The
 * constructor order matters: slots exist before refreshSlotHighlight reads them, and the cursor
 * exists before updateCursor reads its leftSprite.
 */
package com.alvonix.game.glory;

import java.util.ArrayList;
import java.util.Iterator;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.TowerStats;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

final class ItemSelectionLayer extends org.anddev.andengine.d.a_2
{
	/**
	 * SLOT_COUNT must not exceed MainMenuScene.towerIds, buttonPositionsB or StatusPanel.badgeIds.
	 * The items list must hold at least ITEM_COUNT entries, because updateCursor reads indices 0
	 * to ITEM_COUNT-1.
	 */
	public static int SLOT_COUNT = 6;
	public static int ITEM_COUNT = 5;
	
	/**
	 * Only the values 0 to 5 select a towerAssets pack in createItems; the value also indexes
	 * MainMenuScene.rewardIds and StatusPanel.badgeIds.
	 */
	public int selectedIndex = 0;
	/**
	 * Compared with each TowerItem.index in updateCursor and shifted by one for the TowerDatabase
	 * lookup.
	 */
	public int cursorIndex = 0;
	
	d background;
	
	ArrayList slots = new ArrayList();
	ArrayList items = new ArrayList();
	
	DualSpriteScene cursor;
	
	StatusPanel statusPanel;
	
	public ItemSelectionLayer()
	{
		h textureAtlas = (h) GameState.getInstance().shopPack.get(1);
		
		// 背景
		i textureRegion = textureAtlas.a(2);
		background = new d(0, 0, textureRegion.p());
		background.b(60, 74);
		c(background);
		
		// 技能槽
		createSlots();
        refreshSlotHighlight();
		
		// 光标
		textureAtlas = (h) GameState.getInstance().shopExtraPack.get(1);
		i rangeSpriteTextureRegion = textureAtlas.a(3);
		i powerSpriteTextureRegion = textureAtlas.a(2);
		cursor = new DualSpriteScene(rangeSpriteTextureRegion.p(), powerSpriteTextureRegion.p());
		c(cursor);
		
		// 道具
		createItems();
		updateCursor();
		
		// 状态面板
		statusPanel = new StatusPanel();
		updateStatus();
		c(statusPanel);
	}
	
	private void createSlots()
	{
		// Pack entry 1 serves as the region atlas and entry 0 as the texture the slot regions are
		// built on, the same split createItems uses for the tower packs.
		h textureAtlas = (h) GameState.getInstance().shopPack.get(1);
        c_2 skillTexture = (c_2) GameState.getInstance().shopPack.get(0);
        i itemTextureRegion;
        c tiledSpriteTextureRegion;

        for (int i = 0; i < SLOT_COUNT; i++)
        {
            itemTextureRegion = textureAtlas.a((Integer) MainMenuScene.towerIds.get(i));
            // The slot region reuses the atlas region's f(), g(), d() and e() values on the shop
            // texture with trailing arguments 1 and 2, where createItems uses 5 and 1.
            tiledSpriteTextureRegion = new c(skillTexture, itemTextureRegion.f(), itemTextureRegion.g(), itemTextureRegion.d(), itemTextureRegion.e(), 1, 2);
            TowerSlot slot = new TowerSlot(i, tiledSpriteTextureRegion);
            slot.b(MainMenuScene.buttonPositionsB[i][0], MainMenuScene.buttonPositionsB[i][1]);
            // MainMenuScene.b here is paired with MainMenuScene.c in detachSlots and resetCursor.
            MainMenuScene.getInstance().b((e) slot);
            slots.add(slot);
            c(slot);
        }
	}
	
    public final void detachSlots()
    {
    	MainMenuScene engine = MainMenuScene.getInstance();
        
        // Undoes the MainMenuScene.b call made for each slot in createSlots and each item in
        // createItems; both lists keep their entries.
        for (Iterator iter = slots.iterator(); iter.hasNext();)
        {
            TowerSlot element = (TowerSlot) iter.next();
            engine.c((e) element);
        }
        
        for (Iterator iter = items.iterator(); iter.hasNext();)
        {
        	TowerItem element = (TowerItem) iter.next();
            engine.c((e) element);
        }
    }
    
	public final void createItems()
	{
		c_2 towerTexture = null;
        i itemTextureRegion;
        h textureAtlas;

        // The old list is dropped without detaching its items from MainMenuScene; resetCursor is
        // the method that detaches them.
        items = new ArrayList();

        switch (selectedIndex)
        {
                case 0:
                        textureAtlas = (h) GameState.getInstance().towerAssets1.get(1);
                        towerTexture = (c_2)GameState.getInstance().towerAssets1.get(0);
                        break;
                case 1:
                        textureAtlas = (h) GameState.getInstance().towerAssets2.get(1);
                        towerTexture = (c_2)GameState.getInstance().towerAssets2.get(0);
                        break;
                case 2:
                        textureAtlas = (h) GameState.getInstance().towerAssets3.get(1);
                        towerTexture = (c_2)GameState.getInstance().towerAssets3.get(0);
                        break;
                case 3:
                        textureAtlas = (h) GameState.getInstance().towerAssets4.get(1);
                        towerTexture = (c_2)GameState.getInstance().towerAssets4.get(0);
                        break;
                case 4:
                        textureAtlas = (h) GameState.getInstance().towerAssets5.get(1);
                        towerTexture = (c_2)GameState.getInstance().towerAssets5.get(0);
                        break;
                case 5:
                        textureAtlas = (h) GameState.getInstance().towerAssets6.get(1);
                        towerTexture = (c_2)GameState.getInstance().towerAssets6.get(0);
                        break;
                default:
                        textureAtlas = null;
                        break;
        }
        
        itemTextureRegion = textureAtlas.a((Integer) MainMenuScene.rewardIds.get(selectedIndex));
        c tiledSpriteTextureRegion = new c(towerTexture, itemTextureRegion.f(), itemTextureRegion.g(), itemTextureRegion.d(), itemTextureRegion.e(), 5, 1);
        
        for (int i = 0; i < ITEM_COUNT; i++)
        {
            // All ITEM_COUNT items take r() of one shared region, each placed at its
            // buttonPositionsE row.
            TowerItem item = new TowerItem(i, tiledSpriteTextureRegion.r());
            item.b(MainMenuScene.buttonPositionsE[i][0], MainMenuScene.buttonPositionsE[i][1]);
            item.h(70);
            item.i(70);
            MainMenuScene.getInstance().b((e) item);
            items.add(item);
            c(item);
        }
	}
	
    public final void updateCursor()
    {
        float x = 0;
        float y = 0;
        TowerItem item;
        
        // Scans every item for the one whose index equals cursorIndex; if none matches, x and y
        // stay 0 and the cursor moves to 0,0.
        for (int i = 0; i < ITEM_COUNT; i++)
        {
            item = (TowerItem) items.get(i);
            if (item.index == cursorIndex)
            {
                // Each of the five branches subtracts the same half of leftSprite.f_(). Example:
                // item u() 100, item f_() 70 and leftSprite f_() 40 give x = 100 + 35 - 20 = 115.
                x = item.u() + (item.f_() * 0.5f);
                if (cursorIndex == 0)
                    x -= cursor.leftSprite.f_() * 0.5f;
                else if (cursorIndex == 1)
                	x -= cursor.leftSprite.f_() * 0.5f;
                else if (cursorIndex == 2)
                	x -= cursor.leftSprite.f_() * 0.5f;
                else if (cursorIndex == 3)
                	x -= cursor.leftSprite.f_() * 0.5f;
                else if (cursorIndex == 4)
                	x -= cursor.leftSprite.f_() * 0.5f;
                // Example: item v() 200, item h() 70 and leftSprite h() 50 give y = 200 + 35 - 15
                // = 220.
                y = item.v() + (item.h() * 0.5f) - (cursor.leftSprite.h() * 0.3f);
            }
        }
        
        cursor.b(x, y);
    }
    
	public final void updateStatus()
	{
		// Both indices become one-based for the lookup: slot 2 with the cursor on item 0 asks
		// getStats(1, 3). The panel gets the raw selectedIndex to pick its badge.
		int selectedType = selectedIndex + 1;
		
		TowerStats stats = TowerDatabase.getStats(cursorIndex + 1, selectedType);
		
		statusPanel.updateStats(stats, selectedIndex);
	}
	
	public final void refreshSlotHighlight()
	{
		// The slot whose index equals selectedIndex gets a(1, 1, 0) and e(0); every other slot
		// gets a(1, 1, 1) and e(1). Calling this after changing selectedIndex therefore moves that
		// state to the new slot.
		for(int i = 0; i < SLOT_COUNT; i++)
		{
			TowerSlot slot = (TowerSlot)slots.get(i);
			
			if(selectedIndex == slot.index)
			{
				slot.a(1, 1, 0);
				slot.e(0);
			}
			else
			{
				slot.a(1, 1, 1);
				slot.e(1);
			}
		}
	}
	
	public final void resetCursor()
	{
		// Neither the cursor position nor the items list changes here; the detached entries stay
		// in items until createItems replaces the list.
		cursorIndex = 0;
		
		for(int i = 0; i < items.size(); i++)
		{
			TowerItem item = (TowerItem)items.get(i);
			item.E();
			
			MainMenuScene engine = MainMenuScene.getInstance();
			engine.c((e) item);
		}
	}

}
