/*
 * Builds a level-selection screen for five groups of levels: a row of icons, one per group, with
 * the icon matching selectedIndex set apart, up to five level buttons for that group, a marker
 * panel and a ProgressScene fed with data for the group's first level. The constructor runs
 * buildIcons(), refreshIconHighlight(), buildLevelButtons(), updateMarker() and showFirstLevel()
 * in that order. buildLevelButtons() rewrites levelStart and unitList from selectedIndex, and the
 * other refresh methods read those back. Every icon and level button is passed to
 * MainMenuScene.getInstance().b() when built and to its c() in removeLevelButtons() or
 * unregisterButtons().
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelData;
import com.alvonix.game.glory.common.LevelLoader;

import java.util.ArrayList;
import java.util.Iterator;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.e.c;

final class BattleScene
extends org.anddev.andengine.d.a_2 {
    /**
     * Both refreshIconHighlight() and buildIcons() walk icons 0..iconCount-1, so
     * MainMenuScene.heroIds and buttonPositionsC need at least this many entries.
     */
    public static int iconCount = 5;
    /**
     * Groups are five levels wide: selectedIndex 0..4 starts at level 1, 6, 11, 16, 21 (see
     * buildLevelButtons()).
     */
    public static int unitsPerWave = 5;
    /**
     * Group index 0..4: buildLevelButtons() maps it to the group's first level,
     * refreshIconHighlight() matches it against each icon's index, and updateMarker() uses 4 to
     * choose the three-button count.
     */
    public int selectedIndex = 0;
    /**
     * Compared with each LevelButton's index in updateMarker() to choose the button the marker
     * goes to; removeLevelButtons() sets it back to 0. buildLevelButtons() passes the slot 0..4 as
     * each button's first constructor argument.
     */
    public int phase = 0;
    /**
     * First level of the current group (1, 6, 11, 16 or 21), written by buildLevelButtons() and
     * loaded by showFirstLevel().
     */
    public int levelStart = 1;
    /**
     * IconButtons from buildIcons() in index order; refreshIconHighlight() reads them by list
     * position, so position k holds the icon built with index k.
     */
    ArrayList iconList = new ArrayList();
    /**
     * LevelButtons of the current group in slot order; buildLevelButtons() swaps in a new list on
     * each call, so the other methods only see the latest group.
     */
    ArrayList unitList = new ArrayList();
    d titleSprite;
    /**
     * Built from panelAtlas regions 3 and 2; updateMarker() measures its leftSprite to offset it
     * against the chosen button.
     */
    DualSpriteScene panel;
    ProgressScene hud;

    /**
     * Order matters: buildIcons() fills iconList before refreshIconHighlight() reads it, and panel
     * and buildLevelButtons() must exist before updateMarker() reads both. hud is created before
     * showFirstLevel() writes to it.
     */
    public BattleScene() {
        // The title uses region 0 of the same unitAtlas that buildIcons() draws the icons from,
        // and is given the fixed coordinates 93, 139.
        i titleRegion = ((h)GameState.getInstance().unitAtlas.get(1)).a(0);
        this.titleSprite = new d(0.0f, 0.0f, titleRegion.p());
        this.titleSprite.b(93.0f, 139.0f);
        this.c(this.titleSprite);
        this.buildIcons();
        this.refreshIconHighlight();
        h panelAtlas = (h)GameState.getInstance().panelAtlas.get(1);
        i markerRegion = panelAtlas.a(3);
        i frameRegion = panelAtlas.a(2);
        this.panel = new DualSpriteScene(markerRegion.p(), frameRegion.p());
        this.c(this.panel);
        this.buildLevelButtons();
        this.updateMarker();
        this.hud = new ProgressScene();
        this.showFirstLevel();
        this.c(this.hud);
    }

    /**
     * Passes the data for the group's first level to the HUD. Keep levelStart set by
     * buildLevelButtons() before calling.
     */
    public final void showFirstLevel() {
        // Example: selectedIndex 2 gives levelStart 11, so LevelLoader.load(11) supplies the data
        // and the HUD receives both 11 and that data.
        LevelData levelData = LevelLoader.load(this.levelStart);
        this.hud.updateProgress(this.levelStart, levelData);
    }

    /**
     * Resets phase to 0, then calls E() on each button of the current group and passes it to
     * MainMenuScene.c(), the counterpart of the b() call in buildLevelButtons(). unitList keeps
     * its entries; the next buildLevelButtons() call replaces the list.
     */
    public final void removeLevelButtons() {
        this.phase = 0;
        for (int index = 0; index < this.unitList.size(); ++index) {
            LevelButton button = (LevelButton)this.unitList.get(index);
            button.E();
            MainMenuScene.getInstance().c(button);
        }
    }

    public final void updateMarker() {
        float markerY = 0.0f;
        // The last group holds only levels 21..23 because buildLevelButtons() stops after level 23,
        // so it has three buttons instead of unitsPerWave.
        int buttonCount = this.selectedIndex == 4 ? 3 : unitsPerWave;
        float markerX = 0.0f;
        // Only the button whose index equals phase gets a(150L, true) and sets the marker
        // position; every other button gets e(6). If none matches, the panel receives 0, 0.
        for (int index = 0; index < buttonCount; ++index) {
            LevelButton button = (LevelButton)this.unitList.get(index);
            if (button.index == this.phase) {
                button.a(150L, true);
                // markerX is the button's horizontal midpoint less half of leftSprite.f_(); e.g.
                // u() 100 and f_() 80 with leftSprite.f_() 40 give 100 + 40 - 20 = 120. Phases 0
                // through 4 all subtract the same amount, and any other phase subtracts nothing.
                markerX = button.u() + button.f_() * 0.5f;
                if (this.phase == 0) {
                    markerX -= this.panel.leftSprite.f_() * 0.5f;
                } else if (this.phase == 1) {
                    markerX -= this.panel.leftSprite.f_() * 0.5f;
                } else if (this.phase == 2) {
                    markerX -= this.panel.leftSprite.f_() * 0.5f;
                } else if (this.phase == 3) {
                    markerX -= this.panel.leftSprite.f_() * 0.5f;
                } else if (this.phase == 4) {
                    markerX -= this.panel.leftSprite.f_() * 0.5f;
                }
                float top = button.v();
                // markerY is the button's vertical midpoint less 30% of leftSprite.h(); e.g. v()
                // 200, h() 60 and leftSprite.h() 50 give 30 + 200 - 15 = 215.
                markerY = button.h() * 0.5f + top - this.panel.leftSprite.h() * 0.3f;
                continue;
            }
            button.e(6);
        }
        this.panel.b(markerX, markerY);
    }

    /**
     * Passes every icon and then every level button of the current group to MainMenuScene.c(),
     * matching the b() calls made when they were built; both lists are left unchanged and phase is
     * not touched.
     */
    public final void unregisterButtons() {
        Iterator iterator = this.iconList.iterator();
        while (iterator.hasNext()) {
            IconButton icon = (IconButton)iterator.next();
            MainMenuScene.getInstance().c((e)icon);
        }
        iterator = this.unitList.iterator();
        while (iterator.hasNext()) {
            LevelButton button = (LevelButton)iterator.next();
            MainMenuScene.getInstance().c((e)button);
        }
    }

    public final void buildLevelButtons() {
        // Starting level per group: 0 gives 1, 1 gives 6, 2 gives 11, 3 gives 16, 4 gives 21, that
        // is selectedIndex * 5 + 1.
        int level = 0;
        switch (this.selectedIndex) {
            case 0: {
                level = 1;
                break;
            }
            case 1: {
                level = 6;
                break;
            }
            case 2: {
                level = 11;
                break;
            }
            case 3: {
                level = 16;
                break;
            }
            case 4: {
                level = 21;
            }
        }
        this.levelStart = level;
        this.unitList = new ArrayList();
        // Stops at unitsPerWave buttons or past level 23, whichever comes first: selectedIndex 3
        // yields levels 16..20 in slots 0..4, selectedIndex 4 only 21..23 in slots 0..2.
        for (int slot = 0; slot < unitsPerWave && level <= 23; ++slot, ++level) {
            i region;
            org.anddev.andengine.opengl.c.c_2 texture;
            c buttonRegion;
            float y;
            float x;
            // levels above 20 use their own button layout
            if (level > 20) {
                x = MainMenuScene.buttonPositionsG[slot][0];
                y = MainMenuScene.buttonPositionsG[slot][1];
            } else {
                x = MainMenuScene.buttonPositionsF[slot][0];
                y = MainMenuScene.buttonPositionsF[slot][1];
            }
            // All six tower atlases are fetched on every pass; from each, index 1 supplies the
            // region lookup and index 0 the texture that the chosen region is later paired with.
            h atlasE = (h)GameState.getInstance().towerAtlasA.get(1);
            org.anddev.andengine.opengl.c.c_2 textureE = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlasA.get(0);
            h atlasF = (h)GameState.getInstance().towerAtlasB.get(1);
            org.anddev.andengine.opengl.c.c_2 textureF = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlasB.get(0);
            h atlasG = (h)GameState.getInstance().towerAtlasC.get(1);
            org.anddev.andengine.opengl.c.c_2 textureG = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlasC.get(0);
            h atlasH = (h)GameState.getInstance().towerAtlasD.get(1);
            org.anddev.andengine.opengl.c.c_2 textureH = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlasD.get(0);
            h atlasI = (h)GameState.getInstance().towerAtlasE.get(1);
            org.anddev.andengine.opengl.c.c_2 textureI = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlasE.get(0);
            h atlasJ = (h)GameState.getInstance().towerAtlasF.get(1);
            org.anddev.andengine.opengl.c.c_2 textureJ = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().towerAtlasF.get(0);
            // Within each group the first four levels take regions 0..3 of one atlas (A for 1-4, B
            // for 6-9, D for 11-14, C for 16-19, and F regions 0..2 for 21-23), while the fifth
            // takes a region of towerAtlasE: level 5 region 1, 10 region 2, 15 region 0, 20 region
            // 3.
            switch (level) {
                case 1: {
                    texture = textureE;
                    region = atlasE.a(0);
                    break;
                }
                case 2: {
                    texture = textureE;
                    region = atlasE.a(1);
                    break;
                }
                case 3: {
                    texture = textureE;
                    region = atlasE.a(2);
                    break;
                }
                case 4: {
                    texture = textureE;
                    region = atlasE.a(3);
                    break;
                }
                case 5: {
                    texture = textureI;
                    region = atlasI.a(1);
                    break;
                }
                case 6: {
                    texture = textureF;
                    region = atlasF.a(0);
                    break;
                }
                case 7: {
                    texture = textureF;
                    region = atlasF.a(1);
                    break;
                }
                case 8: {
                    texture = textureF;
                    region = atlasF.a(2);
                    break;
                }
                case 9: {
                    texture = textureF;
                    region = atlasF.a(3);
                    break;
                }
                case 10: {
                    texture = textureI;
                    region = atlasI.a(2);
                    break;
                }
                case 11: {
                    texture = textureH;
                    region = atlasH.a(0);
                    break;
                }
                case 12: {
                    texture = textureH;
                    region = atlasH.a(1);
                    break;
                }
                case 13: {
                    texture = textureH;
                    region = atlasH.a(2);
                    break;
                }
                case 14: {
                    texture = textureH;
                    region = atlasH.a(3);
                    break;
                }
                case 15: {
                    texture = textureI;
                    region = atlasI.a(0);
                    break;
                }
                case 16: {
                    texture = textureG;
                    region = atlasG.a(0);
                    break;
                }
                case 17: {
                    texture = textureG;
                    region = atlasG.a(1);
                    break;
                }
                case 18: {
                    texture = textureG;
                    region = atlasG.a(2);
                    break;
                }
                case 19: {
                    texture = textureG;
                    region = atlasG.a(3);
                    break;
                }
                case 20: {
                    texture = textureI;
                    region = atlasI.a(3);
                    break;
                }
                case 21: {
                    texture = textureJ;
                    region = atlasJ.a(0);
                    break;
                }
                case 22: {
                    texture = textureJ;
                    region = atlasJ.a(1);
                    break;
                }
                case 23: {
                    texture = textureJ;
                    region = atlasJ.a(2);
                    break;
                }
                default: {
                    texture = null;
                    region = null;
                }
            }
            // The new c is built over the chosen texture with the region's f(), g(), d() and e()
            // values plus 5 and 4; LevelButton takes its r(), the slot, the level number and the
            // position chosen above.
            buttonRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 5, 4);
            LevelButton button = new LevelButton(slot, level, x, y, buttonRegion.r());
            // The button is registered with MainMenuScene, attached to this scene, and kept in
            // unitList so removeLevelButtons(), updateMarker() and unregisterButtons() can reach it.
            MainMenuScene.getInstance().b(button);
            this.unitList.add(button);
            this.c(button);
        }
    }

    /**
     * Called once, from the constructor. Icon index k takes the unitAtlas region numbered
     * MainMenuScene.heroIds.get(k) and the coordinates buttonPositionsC[k], is passed to
     * MainMenuScene.b() and is appended to iconList, so iconList.get(k) holds index k.
     */
    private void buildIcons() {
        h atlas = (h)GameState.getInstance().unitAtlas.get(1);
        org.anddev.andengine.opengl.c.c_2 texture = (org.anddev.andengine.opengl.c.c_2)GameState.getInstance().unitAtlas.get(0);
        for (int index = 0; index < iconCount; ++index) {
            i region = atlas.a((Integer)MainMenuScene.heroIds.get(index));
            c iconRegion = new c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);
            IconButton icon = new IconButton(index, iconRegion.r());
            icon.b(MainMenuScene.buttonPositionsC[index][0], MainMenuScene.buttonPositionsC[index][1]);
            MainMenuScene.getInstance().b(icon);
            this.iconList.add(icon);
            this.c(icon);
        }
    }

    /**
     * The icon whose index equals selectedIndex gets a(1, 1, 0) and e(0); every other icon gets
     * a(1, 1, 1) and e(1). Run it again after selectedIndex changes so that one icon stands apart.
     */
    public final void refreshIconHighlight() {
        for (int index = 0; index < iconCount; ++index) {
            IconButton icon = (IconButton)this.iconList.get(index);
            if (this.selectedIndex == icon.index) {
                icon.a(1.0f, 1.0f, 0.0f);
                icon.e(0);
                continue;
            }
            icon.a(1.0f, 1.0f, 1.0f);
            icon.e(1);
        }
    }
}
