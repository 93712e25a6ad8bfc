/*
 * Base tower sprite holding per-level stats, build progress, targeting and the range display. The
 * constructor derives the build length and creates a BuildProgressBar from it. Each updateBuild
 * call advances the build until it finishes, and the touch handler returns false until then. The
 * stat loaders fill instance fields and the static stun and poison fields from TowerDatabase.
 * acquireTarget and acquireTargets scan the shared creep list through isInRange, tickCooldown
 * drives finished, and sell refunds sellValue and tears the tower down. onStart, update,
 * onLevelChanged, onTap and fireShot are empty hooks for subclasses.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.TowerDatabase;
import com.alvonix.game.glory.common.TowerStats;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.f.a.a_2;
import org.obvorio.anddev.utils.GameScene;

public class Tower2 extends org.anddev.andengine.d.f.a {
    /**
     * These fields are static, so every stats load overwrites them for all towers. stunTicks
     * changes only for type 5, and poisonTicks/poisonRate only for type 4.
     */
    public static int stunTicks = 0;
    public static int poisonTicks = 0;
    public static float poisonRate = 0.0F;
    public static int extraStat = 0;
    /**
     * Build length before reduction; the constructor scales it by 1 - buildTimeReduction.
     */
    public static float baseBuildTicks = 40.0F;
    public Creep target;
    /**
     * Closest creep strictly nearer than radius from the last scan, whether or not it passed the
     * other filters.
     */
    public Creep nearestTarget;
    public CopyOnWriteArrayList targets;
    public int tag;
    public Controller controller;
    public org.anddev.andengine.d.f.a towerSprite;
    public float originX;
    public float originY;
    public org.anddev.andengine.d.f.d circle;
    public float anchorX;
    public float anchorY;
    public float centerX;
    public float centerY;
    public String towerName;
    public boolean active;
    /**
     * Turns true once cooldown reaches cooldownMax and stays true until it is cleared outside
     * tickCooldown.
     */
    public boolean finished = false;
    public float cooldownMax = 10.0F;
    public int cooldown = 0;
    public int shotCount = 0;
    public boolean canFire = true;
    public int idleTicks = 0;
    public int cost = 55;
    public float strength = 100.0F;
    public float maxStrength = 100.0F;
    public int kills = 0;
    public int sellValue = 20;
    public int damage = 20;
    public int reload = 30;
    public int radius = 6;
    public int level = 1;
    public boolean building = true;
    public float buildTimer = 0.0F;
    public int buildTicks = 0;
    public boolean built = false;
    public double nearestDistance = 0.0;
    public int levelA = 0;
    public int levelB = 0;
    public int levelC = 0;
    public int levelD = 0;
    public float extraRange = 0.0F;
    public boolean special = false;
    public int bonusPerLevel = 0;
    public boolean rangeVisible = false;
    public BuildProgressBar buildBar;
    /** The next level's price (the top level's own at level 5), kept by the stats loads. */
    public int upgradeCost;
    public int maxTargets;
    public boolean disabled;
    // Set by the subclasses, read by none.
    public boolean splash, ranged, magic, scale, targetsFlying, enabled;
    public float slowFactor, projectileSpeed, speed, shotOffset;

    public Tower2(float x, float y, org.anddev.andengine.opengl.c.e.c resourceRegion) {
        super(x, y, resourceRegion);
        // A buildTimeReduction of 0.25 turns 40 into 30 build steps.
        buildTimer = baseBuildTicks * (1.0F - org.obvorio.anddev.utils.GameManager.getInstance().getApp().buildTimeReduction);
        buildBar = new BuildProgressBar(buildTimer);
        buildBar.b(false);
        c(buildBar);
    }

    @Override
    public final boolean a(a_2 touchEvent, float touchX, float touchY) {
        boolean handled = false;
        // updateBuild runs even for touches, so each touch during construction also advances the
        // build by one step and is left unhandled.
        if (!updateBuild() && touchEvent.f()) {
            if (GameManager.getInstance().playing) {
                onTap();
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().touchSound);
                // The first battle's hint that asks for this tap goes on with it.
                com.alvonix.game.glory.hud.HintOverlay hint =
                        GameManager.getInstance().battleScene.hintOverlay;
                if (hint != null && hint.stage == 3) {
                    hint.busy = false;
                }
            }
            // Marks the touch sequence as reported, so the scroll control does not close the menu
            // just opened.
            com.alvonix.game.glory.runtime.TouchController.active = true;
            handled = true;
        }
        return handled;
    }

    // Also remembers the closest creep seen so far in nearestTarget.
    protected final boolean isInRange(Creep creep) {
        // Euclidean distance from the creep's centre to centerX, centerY, compared inclusively: a
        // centre offset by 3 and 4 gives 5, which is in range for radius 6.
        double distance = Math.sqrt(Math.pow(creep.u() + creep.f_() / 2.0F - centerX, 2.0)
                + Math.pow(creep.v() + creep.h() / 2.0F - centerY, 2.0));
        // Callers seed nearestDistance with radius, so only creeps strictly closer than radius
        // become nearestTarget.
        if (nearestDistance > distance) {
            nearestDistance = distance;
            nearestTarget = creep;
        }
        return distance <= radius;
    }

    /**
     * Same result as applyConfiguredStats(1, towerType): level 1 stats, with upgradeCost taken
     * from level 2.
     */
    public final void applyBaseStats(int towerType) {
        TowerStats stats = TowerDatabase.getStats(1, towerType);
        towerName = stats.name;
        level = 1;
        radius = stats.radius;
        cost = stats.cost;
        upgradeCost = TowerDatabase.getStats(2, towerType).cost;
        cooldownMax = stats.cooldown;
        sellValue = stats.sellValue;
        damage = stats.damage;
        reload = stats.reload;
        if (towerType == 5) {
            stunTicks = stats.stunTicks;
        }
        if (towerType == 4) {
            poisonTicks = stats.poisonTicks;
            poisonRate = stats.poisonRate;
        }
        extraStat = stats.extraStat;
        bonusPerLevel = stats.bonusPerLevel;
        special = stats.special;
    }

    public final void applyConfiguredStats(int levelIndex, int towerType) {
        TowerStats stats = TowerDatabase.getStats(levelIndex, towerType);
        towerName = stats.name;
        level = levelIndex;
        radius = stats.radius;
        cost = stats.cost;
        upgradeCost = TowerDatabase.getStats(levelIndex < 5 ? levelIndex + 1 : 5, towerType).cost;
        cooldownMax = stats.cooldown;
        sellValue = stats.sellValue;
        damage = stats.damage;
        reload = stats.reload;
        if (towerType == 5) {
            stunTicks = stats.stunTicks;
        }
        if (towerType == 4) {
            poisonTicks = stats.poisonTicks;
            poisonRate = stats.poisonRate;
        }
        extraStat = stats.extraStat;
        bonusPerLevel = stats.bonusPerLevel;
        special = stats.special;
    }

    public void onStart() {}

    public void update() {}

    public void onLevelChanged(int newLevel) {}

    /**
     * circle must be set before this runs. The refund and slot refresh happen before the tower
     * leaves towerList, and its detachment is queued as a DetachTowerTask on the app context.
     */
    public final void sell() {
        org.obvorio.anddev.utils.GameManager.getInstance().getApp().gameStateHelper.addMoney(sellValue);
        GameManager manager = GameManager.getInstance();
        manager.battleScene.refreshBottomSlots();
        manager.towerList.removeTower(this);
        E();
        manager.c((org.anddev.andengine.d.d.e) this);
        circle.c(0);
        ExplosionEffect explosion = new ExplosionEffect();
        explosion.b(u(), v());
        GameManager.getInstance().d(GameScene.LAYER_1).c(explosion);
        ((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new DetachTowerTask(this));
    }

    // Advances the build progress; returns true while the tower is still being built.
    public final boolean updateBuild() {
        boolean inProgress = false;
        if (building) {
            // buildTimer is a float compared against integer ticks. With 30, calls 1 to 30 raise
            // buildTicks to 30 and the 31st finishes, returning true on all 31; with 30.5 it
            // finishes once buildTicks is 31.
            if (this.buildTimer <= buildTicks) {
                building = false;
                a(1.0F, 1.0F, 1.0F, 1.0F);
                AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().buildSound);
                ExplosionEffect explosion = new ExplosionEffect();
                explosion.b(f_() * 0.5F - explosion.sprite.f_() * 0.5F, 0.0F);
                c(explosion);
                if (towerSprite != null) {
                    float spriteX = u() + f_() * 0.1F;
                    float spriteY = v() + h() * 0.25F;
                    towerSprite.b(spriteX, spriteY);
                    GameManager.getInstance().d(GameScene.LAYER_0).c(towerSprite);
                }
                if (controller != null) {
                    controller.onStart();
                }
                ((AlvonixTD) org.obvorio.anddev.utils.GameManager.getInstance().getContext()).a(new ExplosionTask(buildBar));
                // buildBar is non-null only while building. The else branch below is reached only
                // then.
                buildBar = null;
            } else {
                buildTicks++;
                BuildProgressBar bar = buildBar;
                org.anddev.andengine.d.c.c fill = bar.fill;
                float width = bar.fill.f_();
                fill.h(bar.step + width);
            }
            inProgress = true;
        }
        return inProgress;
    }

    // Collects every creep in range and slows them when the tower level is above 2.
    public final boolean acquireTargets() {
        boolean found = false;
        // targets must be non-null here, since it is cleared first. In-range creeps at level 1 or
        // 2 keep their current speed; only creeps failing the test are reset to baseSpeed *
        // speedFactor.
        targets.removeAll(targets);
        nearestDistance = radius;
        CopyOnWriteArrayList creeps = GameManager.getInstance().creeps.observers;
        for (int index = 0; index < creeps.size(); index++) {
            Creep creep = (Creep) creeps.get(index);
            if (isInRange(creep) && !creep.immune && !creep.untargetable && !creep.dying) {
                targets.add(creep);
                if (level > 2) {
                    creep.speed = creep.baseSpeed * AlvonixTDApp.speedFactor * 0.5F;
                }
            } else {
                creep.speed = creep.baseSpeed * AlvonixTDApp.speedFactor;
            }
        }
        // Returns true only when at least one creep was added.
        return targets != null && targets.size() != 0 ? true : found;
    }

    public final boolean acquireTarget() {
        boolean found = false;
        target = null;
        nearestDistance = radius;
        CopyOnWriteArrayList creeps = GameManager.getInstance().creeps.observers;
        int index = 0;
        Creep candidate;
        // Takes the first qualifying creep in list order, not the nearest, and does not check
        // immune. Creeps after the match are not scanned, so nearestTarget reflects only those
        // before it.
        while (true) {
            if (index >= creeps.size()) {
                candidate = null;
                break;
            }
            candidate = (Creep) creeps.get(index);
            if (isInRange(candidate) && !candidate.untargetable && !candidate.dying) {
                break;
            }
            index++;
        }
        if (candidate != null) {
            target = candidate;
            found = true;
        }
        return found;
    }

    public final void tickCooldown() {
        // With cooldownMax 10, the tenth call sets finished and resets cooldown to 0; further
        // calls do nothing until finished is cleared.
        if (!finished) {
            cooldown++;
            if (cooldown >= cooldownMax) {
                finished = true;
                cooldown = 0;
            }
        }
    }

    public void onTap() {}

    /** Fires a shot at target, from the subclass's firing sequence. */
    public void fireShot() {}

    public final void showRange() {
        org.anddev.andengine.d.f.d rangeCircle = GameManager.getInstance().towerList.backdrop;
        // The backdrop gets 2 * radius for both sizes, and x, y equal to this tower's centre minus
        // radius. A radius 6 tower at 100,100 with f_() and h() of 32 gives 110,110.
        rangeCircle.h(radius * 2);
        rangeCircle.i(radius * 2);
        rangeCircle.H();
        rangeCircle.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.k(2.0F, 0.0F, 360.0F, radius, radius)));
        rangeCircle.b(u() + f_() * 0.5F - radius, v() + h() * 0.5F - radius);
        rangeCircle.b(true);
    }

    public static void hideRange() {
        GameManager manager = GameManager.getInstance();
        manager.towerList.backdrop.b(false);
        manager.towerList.backdrop.H();
    }
}
