/*
 * Creates ITEM_COUNT LevelSelectItem buttons, each taking its atlas entry from
 * MainMenuScene.levelIds and its spot from MainMenuScene.buttonPositionsA, and registers and
 * layers them on MainMenuScene. refreshSelection gives e(1) to the item whose index equals
 * selectedIndex and e(0) to the rest, so callers set selectedIndex and then call it.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameScene;

final class LevelSelectMenu extends org.anddev.andengine.d.a_2
{
  public static int ITEM_COUNT = 3;

  ArrayList items;
  public int selectedIndex;

  float offsetY;
  float offsetX;

  public LevelSelectMenu()
  {
    this.offsetY = -10.0F;
    this.offsetX = 0.0F;

    this.selectedIndex = 0;

    this.items = new ArrayList();

    buildItems();
    refreshSelection();
  }

  private void buildItems()
  {
    org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().menuAtlases.get(1);
    org.anddev.andengine.opengl.c.c_2 texture = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().menuAtlases.get(0);

    for (int i = 0; i < ITEM_COUNT; i++)
    {
      org.anddev.andengine.e.b.a.a.a.a.i region = atlas.a(((Integer)MainMenuScene.levelIds.get(i)).intValue());
      // Each entry is split with counts 2 and 1, and item i gets index i, so its list position and
      // item.index agree.
      c tiles = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
      LevelSelectItem item = new LevelSelectItem(i, tiles.r());
      item.b(MainMenuScene.buttonPositionsA[i][0], MainMenuScene.buttonPositionsA[i][1]);
      this.items.add(item);

      MainMenuScene.getInstance().b((e)item);
      MainMenuScene.getInstance().d(GameScene.LAYER_3).c(item);
    }
  }

  public final void refreshSelection()
  {
    // items must hold ITEM_COUNT entries or get throws IndexOutOfBoundsException; a selectedIndex
    // that matches no item leaves every item at e(0).
    for (int i = 0; i < ITEM_COUNT; i++)
    {
      LevelSelectItem item = (LevelSelectItem)this.items.get(i);

      if (this.selectedIndex == item.index)
        item.e(1);
      else
        item.e(0);
    }
  }

}
