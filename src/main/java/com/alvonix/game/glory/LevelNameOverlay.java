/*
 * Builds a level title made of a plate image and a text object whose string depends on a number
 * from 1 to 9 and the device language. The constructor reads the shared GameState for the plate
 * entry and the title font. It sets levelName before the text object is created from it, then
 * passes the plate and then the text to c(). LevelPanel builds one from app.chapter, and
 * openNextScene passes it to a new NextLevelScene.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import java.util.Locale;

import org.anddev.andengine.d.g.b;
import org.obvorio.anddev.utils.GameManager;

final class LevelNameOverlay extends org.anddev.andengine.d.a_2
{
  String levelName;

  public LevelNameOverlay(int lvl)
  {
    this.levelName = null;

    // Index 1 of levelAtlases is cast to the table type and index 0 serves as the texture in
    // LevelPanel; entry 7 of the table supplies the plate.
    org.anddev.andengine.e.b.a.a.a.a.i plateRegion = ((org.anddev.andengine.e.b.a.a.a.a.h)GameState.getInstance().levelAtlases.get(1)).a(7);
    org.anddev.andengine.d.f.d plate = new org.anddev.andengine.d.f.d(0.0F, 0.0F, plateRegion.p());

    // getLanguage gives a lowercase code such as "zh"; here it only chooses between two equal
    // strings.
    String str = Locale.getDefault().getLanguage();

    // The Chinese and the default names are currently the same text
    switch (lvl)
    {
    case 1:
      if (str.equals("zh"))
      {
        this.levelName = "Grand Canyon";
        break;
      }
      this.levelName = "Grand Canyon";
      break;
    case 2:
      if (str.equals("zh"))
      {
        this.levelName = "The Dead Sea";
        break;
      }
      this.levelName = "The Dead Sea";
      break;
    case 3:
      if (str.equals("zh"))
      {
        this.levelName = "The Crypt";
        break;
      }
      this.levelName = "The Crypt";
      break;
    case 4:
      if (str.equals("zh"))
      {
        this.levelName = "Underground Base";
        break;
      }
      this.levelName = "Underground Base";
      break;
    case 5:
      if (str.equals("zh"))
      {
        this.levelName = "The Radiant City";
        break;
      }
      this.levelName = "The Radiant City";
      break;
    case 6:
      if (str.equals("zh"))
      {
        this.levelName = "Salibury Plain";
        break;
      }
      this.levelName = "Salibury Plain";
      break;
    case 7:
      if (str.equals("zh"))
      {
        this.levelName = "Santo Forest Volcanic";
        break;
      }
      this.levelName = "Santo Forest Volcanic";
      break;
    case 8:
      if (str.equals("zh"))
      {
        this.levelName = "Siberian Coniferous Forest";
        break;
      }
      this.levelName = "Siberian Coniferous Forest";
      break;
    case 9:
      if (str.equals("zh"))
      {
        this.levelName = "Glacier";
        break;
      }
      this.levelName = "Glacier";
      break;
    // Any lvl outside 1 to 9 leaves levelName at the null set above, and the text object receives
    // that null.
    default:
      break;
    }

    b label = new b(0.0F, 0.0F, GameState.getInstance().titleFont, this.levelName);

    plate.b(111.0F, 46.0F);
    // The first value is plate.u() plus half of plate.f_() minus half of label.f_(), so with f_()
    // values of 200 and 120 the label sits 40 past plate.u(); the second value is plate.v() plus
    // 20.
    label.b(plate.u() + plate.f_() / 2.0F - label.f_() / 2.0F, plate.v() + 20.0F);
    label.f(0.6F);
    c(plate);
    c(label);
  }

  public final void openNextScene()
  {
    ((AlvonixTD)GameManager.getInstance().getContext()).a(new NextLevelScene(this));
  }

}
