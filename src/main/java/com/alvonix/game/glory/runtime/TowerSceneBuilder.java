/*
 * Builds Tower2 objects from GameState's asset lists and keeps placed towers in a list that
 * updateTowers walks. It also positions three overlay shapes (backdrop, cursor, rangeIndicator)
 * around the point e.b(), e.c() or around the selected tower's circle. initOverlays creates the
 * overlays, hides them and adds them to LAYER_0. After that, followTarget moves them for each
 * event, and fitRange resizes the backdrop from a tower's radius. Every asset list is read the
 * same way: get(1) is the sprite sheet and get(0) is the texture.
 */
package com.alvonix.game.glory.runtime;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.tower.ArrowTower1;
import com.alvonix.game.glory.tower.ArrowTower2;
import com.alvonix.game.glory.tower.ArrowTower3;
import com.alvonix.game.glory.tower.FreezeTower;
import com.alvonix.game.glory.tower.MagicTower;
import com.alvonix.game.glory.tower.PoisonTower2;
import com.alvonix.game.glory.tower.Tower2;

import java.util.ArrayList;

import org.anddev.andengine.d.a.k;
import org.anddev.andengine.f.a.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class TowerSceneBuilder {
    public org.anddev.andengine.d.f.d backdrop;
    public org.anddev.andengine.d.c.c cursor;
    public org.anddev.andengine.d.f.a rangeIndicator;
    /**
     * addTower and removeTower change this list while holding this builder's lock, and every entry
     * must be a Tower2.
     */
    public ArrayList towers = new ArrayList();

    public static a_2 currentScene = null;

    /**
     * Every element must be a Tower2, since each one is cast before update().
     */
    public final void updateTowers() {
        for (int i = 0; i < this.towers.size(); i++) {
            ((Tower2) this.towers.get(i)).update();
        }
    }

    public final synchronized void removeTower(Tower2 tower) {
        if (tower == null) {
            return;
        }
        if (tower == null) {
            return;
        }
        // indexOf matches by equals, so only the first equal entry is removed, and a tower that is
        // not in the list is ignored.
        int idx = this.towers.indexOf(tower);
        if (idx == -1) {
            return;
        }
        this.towers.remove(idx);
    }

    public final synchronized void addTower(Tower2 tower) {
        // originX and originY copy u() and v() once, when the tower is added, and centerX and
        // centerY add half of f_() and h(). For example, u() of 100 and f_() of 60 give a centerX
        // of 130.
        tower.originX = tower.u();
        tower.originY = tower.v();
        tower.centerX = (tower.f_() / 2.0f) + tower.originX;
        tower.centerY = (tower.h() / 2.0f) + tower.originY;

        this.towers.add(tower);
    }

    /**
     * type must be 1 to 6. Each case takes region a(0) of its own asset list (type 6 takes a(1))
     * and builds a c with 5, 1 from it. Any other type leaves o null, and the towerSprite
     * assignment after the switch then throws NullPointerException.
     */
    public static Tower2 createTower(int type) {
        org.anddev.andengine.opengl.c.e.c spr;
        org.anddev.andengine.e.b.a.a.a.a.i region;
        org.anddev.andengine.e.b.a.a.a.a.h spriteSheet;
        c_2 texture;
        Tower2 o;

        switch (type) {
            case 1:
                spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAssets1.get(1);
                texture = (c_2) GameState.getInstance().towerAssets1.get(0);
                region = spriteSheet.a(0);
                spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

                // The two offsets are minus half of d() and e(), so a d() of 64 gives an x of -32.
                o = new ArrowTower3(0.0f - spr.d() / 2, 0.0f - spr.e() / 2, spr);

                break;
            case 2:
                spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAssets2.get(1);
                texture = (c_2) GameState.getInstance().towerAssets2.get(0);
                region = spriteSheet.a(0);
                spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

                o = new ArrowTower1(0.0f - spr.d() / 2, 0.0f - spr.e() / 2, spr);

                break;
            case 3:
                spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAssets3.get(1);
                texture = (c_2) GameState.getInstance().towerAssets3.get(0);
                region = spriteSheet.a(0);
                spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

                o = new ArrowTower2(0.0f - spr.d() / 2, 0.0f - spr.e() / 2, spr);

                break;
            case 4:
                spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAssets4.get(1);
                texture = (c_2) GameState.getInstance().towerAssets4.get(0);
                region = spriteSheet.a(0);
                spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

                o = new PoisonTower2(0.0f - spr.d() / 2, 0.0f - spr.e() / 2, spr);

                break;
            case 5:
                spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAssets5.get(1);
                texture = (c_2) GameState.getInstance().towerAssets5.get(0);
                region = spriteSheet.a(0);
                spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

                o = new FreezeTower(0.0f - spr.d() / 2, 0.0f - spr.e() / 2, spr);

                break;
            case 6:
                spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().towerAssets6.get(1);
                texture = (c_2) GameState.getInstance().towerAssets6.get(0);
                region = spriteSheet.a(1);
                spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

                o = new MagicTower(0.0f - spr.d() / 2, 0.0f - spr.e() / 2, spr);

                break;
            default:
                o = null;
        }

        // Every tower gets region 5 of rangeAssets as its towerSprite, placed at 0.7 × h(), so an
        // h() of 100 gives 70.
        spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().rangeAssets.get(1);
        texture = (c_2) GameState.getInstance().rangeAssets.get(0);
        region = spriteSheet.a(5);
        spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 5, 1);

        o.towerSprite = new org.anddev.andengine.d.f.a(0.0f, o.h() * 0.7f, spr);

        o.applyBaseStats(type);

        o.h(70.0f);

        o.i(70.0f);

        // Half of f_() less 25: an f_() of 120 gives 35, which is passed to buildBar.b together
        // with 10.
        float w = (o.f_() * 0.5f) - 25.0f;

        o.buildBar.b(w, 10.0f);

        o.active = true;

        o.e(0);

        return o;
    }

    public final void fitRange(Tower2 tower) {
        // The diameter 2r goes to h and i, and r goes to the last two k arguments. This matches
        // initOverlays, which passes half of f_() and h() there. For example, r of 50 gives 100
        // and then 50, 50. H() runs before the new f is added.
        float r = tower.radius;
        float d = 2.0f * r;

        this.backdrop.h(d);
        this.backdrop.i(d);

        this.backdrop.H();
        this.backdrop.a(new org.anddev.andengine.d.a.f(new k(2.0f, 0.0f, 360.0f, r, r)));
    }

    public final void followTarget(boolean rangeVisible, a_2 e) {
        GameManager game = GameManager.getInstance();

        Tower2 tower = game.selectedTower;

        // cx and cy take half of the cursor's f_() and h() away from the point, and cy also takes
        // away 80. A point of (200, 300) with both values at 42 gives (179, 199).
        float x = e.b();
        float y = e.c();

        // halfBackdrop is read once, before the backdrop moves. With an f_() of 100 it is 50 and w
        // is 130, so the branch with rangeVisible false passes (x - 50, y - 130).
        float halfBackdrop = this.backdrop.f_() * 0.5f;
        float w = halfBackdrop + 80.0f;

        float halfRange = this.rangeIndicator.f_() * 0.5f;

        float cx = x - this.cursor.f_() * 0.5f;
        float cy = y - (this.cursor.h() * 0.5f + 80.0f);

        this.cursor.b(cx, cy);

        // With rangeVisible, the backdrop's half point is lined up with the half point of
        // the slot (circle). With no tower or slot the method returns after moving the
        // cursor, and range visibility stays unchanged.
        if (rangeVisible) {
            if (tower == null) {
                return;
            }

            if (tower.circle == null) {
                return;
            }

            org.anddev.andengine.d.f.d dish = tower.circle;

            // Example: dish.u() of 200 and f_() of 60 with a halfBackdrop of 50 give a bx of 180.
            float bx = dish.u() + dish.f_() * 0.5f - halfBackdrop;
            float by = dish.h() * 0.5f + dish.v() - halfBackdrop;

            this.backdrop.b(bx, by);
        } else {
            this.backdrop.b(x - halfBackdrop, y - w);
        }

        // Position Range Indicator at center of Backdrop
        this.rangeIndicator.b(this.backdrop.u() + halfBackdrop - halfRange, this.backdrop.v() + halfBackdrop - halfRange);

        // Place Tower on the Backdrop
        if (tower != null) {
            // x follows the same centring as rangeIndicator, but y subtracts 0.7 × h() instead of
            // half, which is the same 0.7 that createTower uses for towerSprite.
            float halfTower = tower.f_() * 0.5f;
            float th = tower.h() * 0.7f;
            tower.b(this.backdrop.u() + halfBackdrop - halfTower, this.backdrop.v() + halfBackdrop - th);
        }

        this.setRangeVisible(rangeVisible);
    }

    public final void showOverlays() {
        this.rangeIndicator.b(true);

        this.backdrop.b(true);
    }

    /**
     * Both methods pass the same flag to b on rangeIndicator and backdrop. initOverlays calls
     * hideOverlays before the shapes are added to LAYER_0.
     */
    public final void hideOverlays() {
        this.rangeIndicator.b(false);

        this.backdrop.b(false);
    }

    /**
     * Must run before followTarget, fitRange, showOverlays and hideOverlays, which use
     * backdrop, cursor and rangeIndicator without null checks.
     */
    public final void initOverlays() {
        // state is GameState.getInstance(), so reading hudAssets through either one reads the same
        // list.
        GameState state = GameState.getInstance();
        GameManager game = GameManager.getInstance();

        org.anddev.andengine.e.b.a.a.a.a.h spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().hudAssets.get(1);
        c_2 texture = (c_2) GameState.getInstance().hudAssets.get(0);
        org.anddev.andengine.e.b.a.a.a.a.i region = spriteSheet.a(7);
        // This c is built with 2, 1 from region 7, unlike the 5, 1 used for towers, and
        // rangeIndicator takes spr.r() rather than spr itself.
        org.anddev.andengine.opengl.c.e.c spr = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 2, 1);

        this.rangeIndicator = new org.anddev.andengine.d.f.a(0.0f, 0.0f, spr.r());

        this.rangeIndicator.M();
        this.rangeIndicator.b(-100.0f, 0.0f);

        spriteSheet = (org.anddev.andengine.e.b.a.a.a.a.h) state.hudAssets.get(1);
        // The backdrop takes region 63's p(), then gets g(0.5) and an f wrapping k(2, 0, 360, half
        // of f_(), half of h()). fitRange later builds the same form from a radius.
        org.anddev.andengine.d.f.d dish = new org.anddev.andengine.d.f.d(0.0f, 0.0f, spriteSheet.a(63).p());

        this.backdrop = dish;

        dish.g(0.5f);

        org.anddev.andengine.d.a.f r = new org.anddev.andengine.d.a.f(new k(2.0f, 0.0f, 360.0f, dish.f_() / 2.0f, dish.h() / 2.0f));

        dish.a(r);

        dish.b(-100.0f, 0.0f);

        this.cursor = new org.anddev.andengine.d.c.c(0.0f, 0.0f, 42.0f, 42.0f);

        this.cursor.a(1.0f, 0.0f, 0.0f);
        this.cursor.g(0.0f);

        this.hideOverlays();

        // They are added to LAYER_0 in this order: rangeIndicator, dish, cursor.
        game.d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(this.rangeIndicator);

        game.d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(dish);
        game.d(org.obvorio.anddev.utils.GameScene.LAYER_0).c(this.cursor);
    }

    public final void setRangeVisible(boolean visible) {
        if (visible) {
            this.rangeIndicator.e(1);
        } else {
            this.rangeIndicator.e(0);
        }
    }
}
