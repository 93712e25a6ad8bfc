/*
 * Shows the level choices for one chapter and keeps their touch areas in step with what is built.
 * The constructor adds a background, a LevelNameOverlay and a holder sprite, layer, to
 * GameScene2's layers, then calls buildLevelButtons. That method makes a PlayButton2 and four
 * LevelTile objects whose look depends on app.levelCompleted and app.getLevelType. reload repeats
 * the build between the two touch-area helpers, and playEntrance and playExit give matching value
 * pairs to layer, the title, the play button and GameScene2.sceneButton.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.c.c;
import org.anddev.andengine.h.a.a.e;
import org.anddev.andengine.opengl.c.e.b;
import org.obvorio.anddev.utils.GameManager;
import org.obvorio.anddev.utils.GameScene;

/**
 * Level picker for app.chapter: an 800x480 backdrop, the chapter title, a play button and
 * four level tiles inside layer.
 */
final class LevelPanel extends org.anddev.andengine.d.a_2
{
  AlvonixTDApp app;
  org.anddev.andengine.d.f.a playButton;

  public static int columns = 4;
  public static int startX = 72;
  public static int startY = 45;
  public static int spacingX = 130;
  public static int spacingY = 140;
  public static int labelX = 111;
  /**
   * This works out to 174, the layer value that playEntrance ends at and playExit starts from.
   */
  public static int labelY = (280 - 106);

  org.anddev.andengine.opengl.b.a font = GameState.getInstance().titleFont;

  ArrayList tiles;
  c background;
  LevelNameOverlay titleLabel;
  org.anddev.andengine.d.f.d layer;

  CounterScene effect;
  int levelOffset = 0;

  public LevelPanel()
  {
    this.app = GameManager.getInstance().getApp();

    this.tiles = new ArrayList();

    this.background = new c(0.0F, 0.0F, 800.0F, 480.0F);

    GameScene2.getInstance().d(GameScene.LAYER_2).c(this.background);
    this.background.a(0.0F, 0.0F, 0.0F, 0.5F);

    this.titleLabel = new LevelNameOverlay(this.app.chapter);

    this.titleLabel.b(0.0F, -100.0F);
    GameScene2.getInstance().d(GameScene.LAYER_3).c(this.titleLabel);

    org.anddev.andengine.e.b.a.a.a.a.i localI = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().levelAtlases.get(1)).a(1);
    this.layer = new org.anddev.andengine.d.f.d(labelX, labelY, localI.p());

    GameScene2.getInstance().d(GameScene.LAYER_3).c(this.layer);

    buildLevelButtons();
  }

  private void buildLevelButtons()
  {
    org.anddev.andengine.e.b.a.a.a.a.h localH = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().levelAtlases.get(1);
    org.anddev.andengine.opengl.c.c_2 localC = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().levelAtlases.get(0);

    org.anddev.andengine.e.b.a.a.a.a.i localI1 = localH.a(0);
    int i = localI1.f();
    int j = localI1.g();
    int k = localI1.d();
    int m = localI1.e();
    // Entry 0 of levelAtlases is split with counts 1 and 2, and every build, reload included,
    // stores a fresh PlayButton2 in playButton.
    this.playButton = new PlayButton2(this, new org.anddev.andengine.opengl.c.e.c(localC, i, j, k, m, 1, 2).r());
    this.playButton.e(1);
    this.playButton.b(666.0F, 33.0F);
    GameScene2.getInstance().d(GameScene.LAYER_3).c(this.playButton);
    // Each chapter holds four levels
    switch (this.app.chapter)
    {
    case 1:
      this.levelOffset = 0;
      break;
    case 2:
      this.levelOffset = 4;
      break;
    case 3:
      this.levelOffset = 8;
      break;
    case 4:
      this.levelOffset = 12;
      break;
    case 5:
      this.levelOffset = 16;
      break;
    case 6:
      this.levelOffset = 20;
      break;
    case 7:
      this.levelOffset = 24;
      break;
    case 8:
      this.levelOffset = 28;
      break;
    case 9:
      this.levelOffset = 32;
    }
    // A chapter outside 1 to 9 keeps the previous levelOffset: 0 on the first build, or the
    // earlier chapter's offset on reload.
    int n = 0;

    // The outer loop runs once, so y is always startY (45) and x steps through 72, 202, 332 and
    // 462.
    for (int row = 0; row <= 0; row++)
    {
      for (int column = 0; column < 4; column++)
      {
        int x = startX + spacingX * column;
        int y = startY + spacingY * row;

        org.anddev.andengine.e.b.a.a.a.a.h localH1 = (org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().towerAtlases.get(1);
        org.anddev.andengine.opengl.c.c_2 localC1 = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlases.get(0);
        org.anddev.andengine.e.b.a.a.a.a.i localI2 = localH1.a(8);
        int i5 = localI2.f();
        int i6 = localI2.g();
        int i7 = localI2.d();
        int i8 = localI2.e();
        org.anddev.andengine.opengl.c.e.c localC2 = new org.anddev.andengine.opengl.c.e.c(localC1, i5, i6, i7, i8, 2, 1).r();
        LevelTile tile = new LevelTile(this, x, y, localC2);

        // n is read before it is bumped, so chapter 3 (offset 8) gets levels 9 to 12 while n ends
        // at 1 to 4.
        int level = 1 + this.levelOffset + n++;

        tile.c(level);

        // Only tiles in this branch are added to tiles, so the touch-area helpers cover completed
        // levels only; locked tiles go to layer alone.
        if (level <= this.app.levelCompleted)
        {
          org.anddev.andengine.e.b.a.a.a.a.i localI4;
          // Types 4 and 5 share entry 14, and any type not listed falls back to entry 10, the same
          // entry as type 0.
          switch (this.app.getLevelType(level))
          {
          case 0:
            localI4 = localH1.a(10);
            break;
          case 1:
            localI4 = localH1.a(11);
            break;
          case 2:
            localI4 = localH1.a(12);
            break;
          case 3:
            localI4 = localH1.a(13);
            break;
          case 4:
          case 5:
            localI4 = localH1.a(14);
            break;
          case 6:
            localI4 = localH1.a(15);
            break;
          default:
            localI4 = localH1.a(10);
          }

          b localB1 = localI4.p();

          org.anddev.andengine.d.f.d localD = new org.anddev.andengine.d.f.d(0.0F, 0.0F, localB1);
          localD.b(tile.f_() * 0.5F - localD.f_() * 0.5F, tile.h() + 5.0F);
          tile.c(localD);
          this.tiles.add(tile);
          org.anddev.andengine.opengl.b.a localF = GameState.getInstance().numberFont;
          // The text uses n after its increment, which is the tile's position within the chapter:
          // level 11 in chapter 3 shows "3".
          org.anddev.andengine.d.g.b localB2 = new org.anddev.andengine.d.g.b(0.0F, 0.0F, localF, String.valueOf(n));

          localB2.b(tile.f_() * 0.5F - localB2.f_() * 0.55F, 6.0F);
          localB2.f(0.6F);
          tile.c(localB2);
          tile.e(1);
        }

        if (level == this.app.levelCompleted)
        {
          org.anddev.andengine.d.a.d[] arrayOfD = { new org.anddev.andengine.d.a.m(1.0F, 1.0F, 1.2F), new org.anddev.andengine.d.a.m(1.0F, 1.2F, 1.0F) };
          org.anddev.andengine.d.a.n localN = new org.anddev.andengine.d.a.n(arrayOfD);
          tile.a(new org.anddev.andengine.d.a.f(localN));
          tile.e(1);
        }

        // Only the first unfinished level gets the CounterScene, and effect keeps its old value
        // when the chapter holds no such level. For example, chapter 2 with levelCompleted 6
        // covers levels 5 to 8: levels 5 and 6 are completed, 6 also gets the m pair above, and 7
        // gets the counter.
        if (level == this.app.levelCompleted + 1)
        {
          this.effect = new CounterScene();

          this.layer.c(this.effect);
          this.effect.b(tile.u() + tile.f_(), tile.v());
          this.effect.refreshCounter();
        }

        // The counter tile also lands here, so every unfinished tile ends with e(0) and completed
        // tiles keep e(1).
        if (level > this.app.levelCompleted)
        {
          tile.e(0);
        }

        this.layer.c(tile);
      }
    }
  }

  /**
   * Touch areas are dropped before the rebuild and registered again after it, so the newly built
   * tiles are included; the old tiles and back button go.
   */
  public final void reload()
  {
    this.layer.F();
    // This must run before tiles.clear, because it walks tiles to find what to remove.
    unregisterTouchAreas();
    this.tiles.clear();
    this.playButton.E();
    buildLevelButtons();
    registerTouchAreas();
  }

  public final void playEntrance()
  {
    EntranceListener localEntranceListener = new EntranceListener(this);

    // layer gets the values 500 and 174 (labelY), and the play button gets -100 and 33, its value
    // in buildLevelButtons; playExit uses the reversed pairs.
    this.layer.a(new org.anddev.andengine.d.a.i(500.0F, 174.0F, localEntranceListener));

    this.playButton.a(new org.anddev.andengine.d.a.i(0.3F, -100.0F, 33.0F, org.anddev.andengine.h.a.a.d.a()));

    GameScene2.getInstance().sceneButton.a(new org.anddev.andengine.d.a.i(0.3F, 440.0F, 490.0F, e.a()));
  }

  public final void playExit()
  {
    // Touch areas are removed before any exit value pair is started.
    unregisterTouchAreas();

    ExitListener localExitListener = new ExitListener(this);

    this.layer.a(new org.anddev.andengine.d.a.i(174.0F, 500.0F, localExitListener));

    LevelNameOverlay localTitle = this.titleLabel;
    LevelNameSlideListener localLevelNameSlideListener = new LevelNameSlideListener(localTitle);

    localTitle.a(new org.anddev.andengine.d.a.i(0.3F, 0.0F, -100.0F, localLevelNameSlideListener, org.anddev.andengine.h.a.a.d.a()));

    GameScene2.getInstance().sceneButton.a(new org.anddev.andengine.d.a.i(0.3F, 490.0F, 440.0F, org.anddev.andengine.h.a.a.d.a()));

    this.playButton.a(new org.anddev.andengine.d.a.i(0.3F, 33.0F, -100.0F, org.anddev.andengine.h.a.a.d.a()));
  }

  public final void registerTouchAreas()
  {
    GameScene2.getInstance().b((org.anddev.andengine.d.d.e)this.playButton);

    for (org.anddev.andengine.d.f.a localA : (ArrayList<org.anddev.andengine.d.f.a>)this.tiles)
    {
      GameScene2.getInstance().b((org.anddev.andengine.d.d.e)localA);
    }
  }

  private void unregisterTouchAreas()
  {
    GameScene2.getInstance().c((org.anddev.andengine.d.d.e)this.playButton);

    for (org.anddev.andengine.d.f.a localA : (ArrayList<org.anddev.andengine.d.f.a>)this.tiles)
    {
      GameScene2.getInstance().c((org.anddev.andengine.d.d.e)localA);
    }
    // effect stays null until some build reaches the tile after levelCompleted.
    if (this.effect != null)
      GameScene2.getInstance().c((org.anddev.andengine.d.d.e)this.effect.button);
  }

  public final void openLevelMenu()
  {
    ((AlvonixTD)GameManager.getInstance().getContext()).a(new LevelMenuScene(this));
  }
}
