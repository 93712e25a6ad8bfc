/*
 * Builds a scene made of a background, a strip, an animated icon and a tip text, and passes screen
 * changes on to AlvonixTD's uiHandler. createScene takes its parts from the shared GameState
 * atlases and fonts, and its tip from the app's resourceManager. onShow and onHide both read
 * app.screenState and send a message number through uiHandler, so their two mappings decide what
 * the handler receives when the scene appears and when it goes.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.d.a.e;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.opengl.c.e.c;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

public final class MapScene extends GameScene
{

  @Override
  public final void createScene()
  {
    d background = new d(0.0F, 0.0F, GameState.getInstance().backgroundRegion.p());

    a(new e(background));

    org.anddev.andengine.e.b.a.a.a.a.h mapAtlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().mapAtlases.get(1);
    org.anddev.andengine.e.b.a.a.a.a.i stripRegion = mapAtlas.a(20);
    d strip = new d(0.0F, 240.0F, stripRegion.p());

    d(GameScene.LAYER_1).c(strip);

    org.anddev.andengine.e.b.a.a.a.a.h helpAtlas = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().helpAtlases.get(1);
    org.anddev.andengine.opengl.c.c_2 helpTexture = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().helpAtlases.get(0);
    org.anddev.andengine.e.b.a.a.a.a.i iconRegion = helpAtlas.a(2);
    // Entry 2 of the help atlas is split with counts 5 and 4, and the icon is built at 70 by 70.
    c iconTiles = new c(helpTexture, iconRegion.f(), iconRegion.g(), iconRegion.d(), iconRegion.e(), 5, 4);
    a icon = new a(688.0F, 400.0F, 70.0F, 70.0F, iconTiles.r());

    icon.e(5);
    // The long array has five entries, one for each integer from 5 through 9 passed with it.
    icon.a(new long[] { 150L, 150L, 150L, 150L, 150L }, 5, 9);

    d(GameScene.LAYER_1).c(icon);

    // A tip is fetched on every createScene, so each load may show different text.
    String content = GameManager.getInstance().getApp().resourceManager.nextTip();

    // For a label.g_() of 300, the x below is 400 - 150 = 250.
    b label = new b(0.0F, 0.0F, GameState.getInstance().bodyFont, content);

    // x is 400 less half of label.g_(). y is taken from the middle of strip via v() and o().
    label.b(400.0F - label.g_() * 0.5F, strip.v() + strip.o() * 0.5F - label.o() * 0.5F);
    label.f(0.6F);
    d(GameScene.LAYER_1).c(label);
  }

  @Override
  public final void onShow()
  {
    // States 16 to 19 and 22 to 24 are sent on unchanged as the message number; 20, 21 and any
    // other state send nothing.
    switch (GameManager.getInstance().getApp().screenState)
    {
    case 16:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(16);
      break;
    case 17:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(17);
      break;
    case 18:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(18);
      break;
    case 19:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(19);
      break;

    case 22:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(22);
      break;
    case 23:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(23);
      break;
    case 24:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(24);
      break;
    default:
      break;
    }

  }

  /**
   * Touch input is ignored here; all three callbacks have empty bodies.
   */
  @Override
  public final void onActionDown(org.anddev.andengine.f.a.a_2 paramA)
  {
  }

  @Override
  public final void onActionUp(org.anddev.andengine.f.a.a_2 paramA)
  {
  }

  @Override
  public final void onActionMove(org.anddev.andengine.d.d.e paramE, org.anddev.andengine.f.a.a_2 paramA)
  {
  }

  @Override
  public final void onHide()
  {
    // onHide sends a different number per state: 16 sends 1, 17 sends 4, 18 sends 2, 19 sends 6,
    // 22 sends 9, 23 sends 4 and 24 sends 6, so 17 and 23 share 4 and 19 and 24 share 6.
    switch (GameManager.getInstance().getApp().screenState)
    {
    case 16:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(1);
      break;
    case 17:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(4);
      break;
    case 18:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(2);
      break;
    case 19:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(6);
      break;

    case 22:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(9);
      break;
    case 23:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(4);
      break;
    case 24:
      AlvonixTD.getInstance().uiHandler.sendEmptyMessage(6);
      break;
    default:
      break;
    }

  }

  @Override
  public final org.anddev.andengine.d.d.b.a_2 createMenuScene()
  {
    // This scene supplies no menu scene.
    return null;
  }
}
