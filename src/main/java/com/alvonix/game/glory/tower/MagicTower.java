/*
 * Runs a magic tower that waits until it finishes, acquires a target and then spends a fixed
 * number of ticks in an attack window, firing a Missile3 partway through. Two child overlays take
 * turns: the AuraTower turret is resumed while attacking, and the ShieldTower controller, which
 * exists from level 3, is resumed while idle. Level changes charge money, apply stats, switch
 * frames and replace the overlays at levels 3 to 5. A tap toggles the tower menu and offers the
 * next level.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

public final class MagicTower extends Tower2 {

    /**
     * A new point is made on each acquisition and holds the target's u() and v() at that moment.
     */
    public PointF spawnPoint;
    public boolean pausing = false;
    /**
     * Length of the attack window in ticks. It works with fireFrame, which must stay below it.
     */
    public int pauseLength = 8;
    public int fireFrame = 6;
    /**
     * Counts the ticks inside the current attack window. It returns to 0 when the window ends.
     */
    public int pauseCounter = 0;
    public int elapsed;
    public int shotCount = 0;

    /**
     * An AuraTower at level 1, replaced by AuraTower(3) at level 3 and by AuraTower(5) at level 5.
     */
    Controller turret;
    
    public MagicTower(float posX, float posY, org.anddev.andengine.opengl.c.e.c region) {
        super(posX, posY, region);
        speed = 15f;
        cost = 200;
        upgradeCost = 200;
        sellValue = 200;
        towerName = "MagicTower";
        targets = new CopyOnWriteArrayList<>();
        splash = false;
        cooldownMax = 10;
        turret = new AuraTower(1);
        // The turret is attached with c() before it is paused, so it is a child from the start but
        // hidden.
        c(turret);
        // The turret only runs while update() has a target; it is paused again when none is found.
        turret.onPause();
        centerX = f_() * 0.5f;
        centerY = h() * 0.5f;
        shotOffset = 25f;
        magic = true;
    }

    @Override
    public void fireShot() {
        a_2 weaponEffect;

        final GameState res = GameState.getInstance();
        org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) res.magicTowerTextures.get(1);
        float startX;
        float startY;
        // If level is outside 1 to 5, texRegion stays null and the region constructor below throws
        // NullPointerException.
        org.anddev.andengine.e.b.a.a.a.a.i texRegion = null;
        c_2 texture = (c_2) res.magicTowerTextures.get(0);
        switch (level) {
            case 1:
            case 2:
                texRegion = atlas.a(0);
                break;
            case 3:
            case 4:
                texRegion = atlas.a(0);
                break;
            case 5:
                texRegion = atlas.a(0);
                break;
        }
        org.anddev.andengine.opengl.c.e.c region = new org.anddev.andengine.opengl.c.e.c(texture, texRegion.f(), texRegion.g(),
                texRegion.d(), texRegion.e(), 3, 2);

        
        // Example at level 1, with u() 100, v() 200, f_() 64 and h() 80: the start point is (100 +
        // 32, 200 + 20) = (132, 220).
        startX = u(); startY = v();

        switch (level) {

            case 1:
                startX += f_() * 0.50f;
                startY += h() * 0.25f;
                break;
            case 2:
                startX += f_() * 0.50f;
                startY += h() * 0.22f;
                break;
            case 3:
                startX += f_() * 0.50f;
                startY += h() * 0.25f;
                break;
            case 4:
                startX += f_() * 0.50f;
                startY += h() * 0.25f;
                break;
            case 5:
                startX += f_() * 0.50f;
                startY += h() * 0.20f;
                break;
        }
        // The tower's current target goes in as the Missile3 owner, which is the creep that
        // missile later damages. kind is the tower level, and chained is false for a direct shot.
        weaponEffect = new Missile3(level, target, damage, false, startX, startY, region.r());
        AlvonixTD.pauseMusicIfDisabled(res.magicTowerSound);
        // Missile3 also attaches itself to LAYER_2 in its constructor; this line additionally puts
        // it in the shared projectiles list.
        GameManager.getInstance().projectiles.add(weaponEffect);
    }
    
    @Override
    public void update() {
        // Nothing runs while the tower is disabled or while updateBuild returns true.
        if (!disabled) {
            if (!updateBuild()) {
                CopyOnWriteArrayList attackers = GameManager.getInstance().creeps.observers;
                for (int q = 0; q < attackers.size(); q++) {
                    Creep attacker = (Creep) attackers.get(q);
                    // Every creep goes through isInRange. The type-specific reset only runs
                    // when it returns true.
                    boolean tracking = isInRange(attacker);
                    if (tracking) {
                        if (attacker instanceof PulseTower) {
                            ((PulseTower) attacker).reset();
                        } else if (attacker instanceof BurstTower) {
                            ((BurstTower) attacker).reset();
                        } else if (attacker instanceof PulseUnit) {
                            ((PulseUnit) attacker).reset();
                        }
                    }
                }
                // Attack animation: fire on fireFrame, ready again after pauseLength frames
                if (pausing) {
                    pauseCounter++;
                    // The reset check comes before the fire check, so fireFrame must stay below
                    // pauseLength or fireShot never runs. With 6 and 8, it fires on the 6th tick
                    // and is ready after the 8th.
                    if (pauseCounter == pauseLength) {
                        pauseCounter = 0;
                        pausing = false;
                    }
                    if (pauseCounter == fireFrame) {
                       fireShot();
                    }
                    return;
                }
                // This is reached only outside the attack window, so the cooldown does not advance
                // during the 8 pausing ticks.
                tickCooldown();
                if (finished) {
                    // Both branches below run only when finished is true, so the overlays switch
                    // only at the moment a new attack could start.
                    if (acquireTarget()) {
                        shotCount++;
                        // The next shot waits until finished is true again.
                        finished = false;

                        pausing = true;
                        // elapsed is reset for each new attack and is not read in this class.
                        elapsed = 0;
                        spawnPoint = new PointF();
                        spawnPoint.x = target.u();
                        spawnPoint.y = target.v();
                        // controller is null until level 3.
                        if (controller != null) {
                            controller.onPause();
                        }
                        // While attacking, the turret is shown and the shield is hidden.
                        turret.onResume();
                    } else {

                        // With no target, the shield is shown and the turret is paused.
                        if (controller != null) {
                            controller.onResume();
                        }
                        turret.onPause();
                    }
                }
            }
        }
    }
    
    @Override
    public void onLevelChanged(final int newLevel) {
        int cost;
        // Level 1 charges the build price (cost). Upgrades charge upgradeCost and add an
        // ExplosionEffect.
        if (newLevel == 1) {
            // The local cost shadows the field, so it holds either the build price or the upgrade
            // price.
            cost = this.cost;
        } else {
            cost = upgradeCost;
            c(new ExplosionEffect());
        }
        // Money is spent before any level-specific change, and the bottom slots are refreshed
        // right after.
        org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.spendMoney(cost);
        GameManager.getInstance().battleScene.refreshBottomSlots();
        // Each level n passes n - 1 both to e() and to towerSprite.e(), then applies stats with 6
        // as the second argument.
        switch(newLevel) {
            case 1:applyConfiguredStats(1, 6);e(0);towerSprite.e(0);break;
            case 2:applyConfiguredStats(2, 6);e(1);towerSprite.e(1);break;
            case 3:
                applyConfiguredStats(3, 6);
                e(2);
                towerSprite.e(2);
                // Level 3 is where controller is first assigned; level 2 keeps the level-1 turret,
                // which uses the same atlas entry and offsets as level 2.
                controller = new ShieldTower(3);
                c(controller);
                // The old turret is removed before the reference moves to the new one. Level 4
                // keeps the level-3 turret, which uses the same region.
                if (turret != null) {
                    turret.remove();
                }
                turret = new AuraTower(3); c(turret);
                break;
            case 4:
                applyConfiguredStats(4, 6);
                e(3);
                towerSprite.e(3);
                if (controller != null) {
                // The old shield is removed before the reference is replaced, so only one
                // ShieldTower stays attached.
                controller.remove();
                }
                controller = new ShieldTower(4);
                c(controller);
                break;
            case 5:
                applyConfiguredStats(5, 6);
                e(4);
                towerSprite.e(4);
                if (controller != null) {
                    controller.remove();
                }
                controller = new ShieldTower(5);
                c(controller);
                // Level 5 replaces both overlays, because the shield and the turret each use a new
                // atlas entry at this level.
                if (turret != null) {
                    turret.remove();
                }
                turret = new AuraTower(5); c(turret);
                break;
        }
    }

    @Override
    public void onTap() {
        final GameManager context = GameManager.getInstance();

        // Tapping the tower whose menu is already open closes the menu instead of reopening it.
        if (context.towerMenu.tower == this) {
            context.closeTowerMenu();
        }  else {
            AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();

            // An upgrade is discounted while level is below app.magicTowerMaxLevel.
            boolean discount = (level < app.magicTowerMaxLevel);

            // The second argument is the next level, capped at 5, so level 5 passes 5 again. Any
            // other level skips showTower but still shows the menu and the range.
            switch (level) {

                case 1:
                    context.towerMenu.showTower(this, 2, discount);
                    break;
                case 2:
                    context.towerMenu.showTower(this, 3, discount);
                    break;
                case 3:
                    context.towerMenu.showTower(this, 4, discount);
                    break;
                case 4:
                    context.towerMenu.showTower(this, 5, discount);
                    break;
                case 5:
                    context.towerMenu.showTower(this, 5, discount);
                    break;
            }
            context.towerMenu.show();
            showRange();
        }
    }
}
