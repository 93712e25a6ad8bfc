/*
 * Creep is the abstract base for units that walk a list of Waypoint objects and are attacked by
 * towers. Each update first scans GameManager's laneSet for the first non-depleted EnergyTower
 * that passes a(tower.background). With a target, the creep calls its onHit instead of moving.
 * Otherwise it steps toward waypoint waypointIndex + 1, re-picks its frame range through
 * updateAnimation, and after the final waypoint costs a life and leaves the creeps list. The same
 * call then advances the slow, stun and poison timers. Every health change ends in
 * onHealthDepleted, which runs the death sequence once when health is at or below 1.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.AlvonixTD;
import com.alvonix.game.glory.AlvonixTDApp;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.Waypoint;
import com.alvonix.game.glory.hud.BattleScene;
import com.alvonix.game.glory.runtime.ObserverList;

import java.util.LinkedList;

import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.obvorio.anddev.utils.GameScene;

public abstract class Creep extends org.anddev.andengine.d.f.a {
    /**
     * Shared by every creep: the number of update calls a slow lasts before it turns into a stun,
     * counted in slowTimer.
     */
    public static int freezeFrames = 15;
    public float offsetX;
    public float offsetY;
    public boolean boss;
    public int type;
    public WaveButton healthBar;
    public EnergyTower target;
    /**
     * Set true when the creep reaches waypoint goalIndex, and false when three waypoints remain or
     * when it passes the last one.
     */
    public boolean hasNextWaypoint = true;
    /**
     * Last heading chosen by updateAnimation, which restarts frames only when this changes (for
     * up, also while L() is false); updateFrameDurations reapplies its range. Null until the first
     * updateAnimation call.
     */
    Direction direction;
    public boolean dying;
    public boolean targetable = true;
    /** Set while the creep is faded out of the towers' sight. */
    public boolean untargetable;
    /** Written by every kind's constructor. */
    public boolean active;
    public boolean walking = true;
    public long frameDelay = 90;
    /**
     * Five entries, one per frame in each five-frame range that updateAnimation uses. Built once
     * from frameDelay 90 and replaced by updateFrameDurations.
     */
    public long[] frameDurations = { frameDelay, frameDelay, frameDelay, frameDelay, frameDelay };
    public float baseSpeed = 140f;
    /**
     * Starts at 140 because field initializers run in order. It is later recomputed as baseSpeed *
     * AlvonixTDApp.speedFactor, so a subclass that changes baseSpeed must also set speed or call
     * updateSpeed.
     */
    public float speed = baseSpeed;
    public float health = 100;
    /**
     * Copied from health at field initialization (100), so a subclass that raises health must also
     * set maxHealth; poison damage is scaled by maxHealth.
     */
    public float maxHealth = health;
    public int level = 1;
    public int strength = 5;
    /**
     * Grows by app.rewardBonus during the death sequence before it is shown, e.g. 1 with a bonus
     * of 2 shows 3.
     */
    public int reward = 1;
    public boolean immune = false;
    public int width = 8;
    public int height = 50;
    public int pathIndex = 0;
    /**
     * Index of the last waypoint reached; movement always aims at waypointIndex + 1.
     */
    public int waypointIndex = 0;
    public int goalIndex = 2;
    /**
     * A waypoint counts as reached once the distance measured after a step is below this radius.
     */
    public int reachRadius = 4;
    public boolean slowed = false;
    /**
     * Counted in update calls, not seconds, even though it is a float.
     */
    public float slowTimer = 0;
    public boolean stunned = false;
    public int stunTimer = 0;
    public float poisonValue = 0;
    public boolean poisoned = false;
    public int poisonTimer = 0;
    public boolean flying = false;
    public boolean showUpgrade = false;
    /**
     * Guards the death sequence in onHealthDepleted so it runs once, even though health is held at
     * 1 and later damage calls that method again.
     */
    public boolean deathHandled = false;
    public float deltaX = 0;
    /**
     * Last movement step; left unchanged on frames where the creep does not move.
     */
    public float deltaY = 0;
    public float drawOffsetX = 0;
    public float drawOffsetY = 0;
    public float barOffsetX = 0;
    public float barOffsetY = 0;
    public float labelOffsetX = 0;
    public float labelOffsetY = 0;
    /**
     * Raw list of Waypoint. update and updateAnimation read index waypointIndex + 1, so the list
     * needs at least two entries before the first movement step. It is set to null when the creep
     * passes the end.
     */
    public LinkedList waypoints;
    public PointF position = new PointF();
    public boolean selected = false;
    public boolean hasTarget = false;
    private float poisonDamage = 0;

    /**
     * The creep starts at (-100, -100) with an empty waypoint list; the caller must fill waypoints
     * before update moves it.
     */
    public Creep(float pWidth, float pHeight, org.anddev.andengine.opengl.c.e.c pRegion) {
        super(-100, -100, pWidth, pHeight, pRegion);
        waypoints = new LinkedList();
    }

    /**
     * Runs once per frame. Movement happens only when elapsed is between 0 and 0.05. Status timers
     * advance on every call, whether or not the creep moved.
     */
    public void update(float elapsed) {
        EnergyTower tower;

        // The first tower not depleted that passes a(tower.background) becomes the target. If
        // laneSet.entities is empty, the loop never runs and hasTarget keeps its value from the last
        // frame.
        for (Object p : GameManager.getInstance().laneSet.entities) {
            // Every entry in laneSet.entities is cast to EnergyTower; an entry of any other type
            // throws ClassCastException.
            tower = (EnergyTower) p;
            if (a(tower.background) && !tower.depleted) {
                target = tower;
                hasTarget = true;
                break;
            } else {
                // Each failing tower resets hasTarget, so it ends true only when the loop breaks
                // on a match.
                hasTarget = false;
            }
        }

        // A creep with a target stays in place. onHit runs on every update while a target is
        // found, and not at all while the creep is slowed.
        if (hasTarget) {
            if (!slowed) {
                target.onHit(this);
            }
        } else {

            // Movement needs no target, no slow, and elapsed in [0, 0.05]. A longer frame skips
            // movement entirely rather than being clamped.
            if (slowed == false && !(elapsed > 0.05) && !(elapsed < 0)) {

                if (hasTarget) {
                    deltaX = 0;
                    deltaY = 0;
                } else {
                    Waypoint next = (Waypoint) waypoints.get(waypointIndex+1);
                    // The creep's reference point is (u() + offsetX, v() + offsetY), and waypoint
                    // distances are measured from it before and after the step.
                    float newX = (float) (next.x - (u() + offsetX));
                    float newY = (float) (next.y - (v() + offsetY));
                    float angle = (float) Math.atan2(newY, newX);

                    // At speed 140 with elapsed capped at 0.05, one step is at most 7 units. That is
                    // below the 8-unit span of the reachRadius 4 circle, so a creep heading
                    // straight at the waypoint cannot step over it. A larger speedFactor removes
                    // this guarantee.
                    deltaX = (float) (Math.cos(angle) * speed * elapsed);
                    // Splitting the step by cos and sin keeps its length at speed * elapsed in any
                    // direction, e.g. 140 * 0.02 = 2.8 units.
                    deltaY = (float) (Math.sin(angle) * speed * elapsed);

                    b(u() + deltaX, v() + deltaY);

                    newX = (float) (next.x - (u() + offsetX));
                    newY = (float) (next.y - (v() + offsetY));
                    // Distance is measured again after the move, so a waypoint counts as reached
                    // in the same frame the creep arrives.
                    double distance = Math.sqrt(Math.pow(newY, 2) + Math.pow(newX, 2));

                    if (distance < reachRadius) {
                        // With 10 waypoints: reaching index 2 matches goalIndex; index 7 gives 7 +
                        // 3 = 10 and clears hasNextWaypoint; index 8 still has index 9 ahead;
                        // reaching index 9 leaves nothing at index 10, so the creep exits.
                        // goalIndex is tested first, so with 5 waypoints index 2 takes the goal
                        // branch, not the three-left one.
                        waypointIndex++;
                        if (waypointIndex == goalIndex) {
                            hasNextWaypoint = true;
                            updateAnimation();
                        } else if (waypointIndex + 3 == waypoints.size()) {
                            hasNextWaypoint = false;
                            updateAnimation();
                        } else if (waypointIndex + 1 < waypoints.size()) {
                            updateAnimation();
                        } else {
                            // the creep has passed the last waypoint
                            hasNextWaypoint = false;
                            // Exit path: a life is lost, the top slots are refreshed, and the
                            // creep leaves GameManager's creeps list with its waypoints dropped
                            // before E(). A later movement step would read the null list, so the
                            // creep must get no more movement updates.
                            AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
                            BattleScene battleScene = GameManager.getInstance().battleScene;
                            app.gameStateHelper.loseLife();
                            battleScene.refreshTopSlots();
                            GameManager.getInstance().creeps.remove(this);
                            waypoints = null;
                            E();
                        }
                    } else {
                        updateAnimation();
                    }
                }
            }
        }

        // Timers run after movement on every call, including the call in which the creep exited.
        if (slowed) {
            slowTimer++;

            if (slowTimer >= freezeFrames) {
                slowed = false;
                slowTimer = 0;
                // With freezeFrames 15 the slow lasts 15 updates and then becomes a stun. Speed is
                // not changed here; only updateSpeed halves it while stunned.
                stunned = true;
            }
        } else {
            // Stun and poison timers pause while the creep is slowed.
            if (stunned) {
                stunTimer++;

                // The stun lasts the freeze tower's stunTicks. The test uses ==, so it must be at
                // least 1. Ending the stun sets full speed directly and does not go through
                // updateSpeed.
                if (stunTimer == Tower2.stunTicks) {
                    stunned = false;
                    stunTimer = 0;
                    speed = baseSpeed * AlvonixTDApp.speedFactor;
                    a(1f, 1f, 1f);
                }
            }
            if (poisoned) {
                poisonTimer++;
                // Damage per update is one tenth of the poison tower's rate (poisonRate) *
                // maxHealth, capped at 15. For example, a product of 80 gives 8, and a product of
                // 200 gives 20, which is capped to 15.
                poisonDamage = (Tower2.poisonRate * maxHealth)*0.1f;
                if (poisonDamage > 15) {
                    poisonDamage = 15;
                }

                health -= poisonDamage;
                // Poison damage goes through onHealthDepleted like takeDamage, so it can kill the
                // creep.
                onHealthDepleted();

                // Damage is dealt on poisonTicks updates before the poison ends. The == test means
                // poisonTicks must be at least 1, or the poison never ends.
                if (poisonTimer == Tower2.poisonTicks) {
                    poisoned = false;
                    poisonTimer = 0;
                }
            }
        }
    }

    /**
     * Chooses the walking frame range from the heading between waypoints waypointIndex and
     * waypointIndex + 1, not from the creep's position. The y difference is negated, and the angle
     * is rounded to whole degrees and moved into 0 to 359. Ranges: 56–134 up (frames 15–19),
     * 135–240 left (0–4), 241–314 down (10–14), anything else right (5–9). Example: a next
     * waypoint at larger x and equal y gives 0, right; one at smaller y and equal x gives 90, up.
     */
    public final void updateAnimation() {
        Waypoint next = (Waypoint) waypoints.get(waypointIndex + 1);
        Waypoint current = (Waypoint) waypoints.get(waypointIndex);

        float xFactor = (float) (next.x - current.x);
        float yFactor = -(float) (next.y - current.y);
        long newAngle = Math.round(Math.atan2(yFactor, xFactor) * 180 / Math.PI);
        if (newAngle < 0) newAngle += 360;
        // Only the up branch restarts its frames when the direction is unchanged, and it does so
        // while L() is false.
        if (newAngle > 55 && newAngle < 135) {
            if (direction != Direction.up) {
                a(frameDurations, 15, 19);
                direction = Direction.up;
            } else {
                if (!L()) {
                    a(frameDurations, 15, 19);
                }
            }
        } else if (newAngle >= 135 && newAngle <= 240) {
            if (direction != Direction.left) {
                a(frameDurations, 0, 4);
                direction = Direction.left;
            }
        } else if (newAngle > 240 && newAngle < 315) {
            if (direction != Direction.down) {
                a(frameDurations, 10, 14);
                direction = Direction.down;
            }
        } else if (direction != Direction.right) {
            a(frameDurations, 5, 9);
            direction = Direction.right;
        }
    }

    /**
     * Health is lowered with no floor, and a negative dmg raises it. onHealthDepleted decides
     * whether the creep dies.
     */
    public void takeDamage(float dmg) {
        health -= dmg;
        onHealthDepleted();
    }

    public static boolean rollChance(float percentage) {
        // Strict less-than between the value from org.anddev.andengine.h.f.a(0f, 1f) and
        // percentage, so percentage must be on the same scale as those arguments.
        float val = org.anddev.andengine.h.f.a(0f, 1f);
        return val < percentage;
    }

    /**
     * Empty hook. onHealthDepleted calls it only for HolyTower and SpawnerUnit creeps whose
     * spawnFactor is non-zero.
     */
    public void onDeath() {}

    /**
     * Called after every health change. healthBar.activate() runs on every call, even when the creep
     * survives.
     */
    synchronized private void onHealthDepleted() {
        GameManager gameManager = (GameManager) org.obvorio.anddev.utils.GameManager.getInstance().getCurrentScene();
        BaseGameActivity activity = (BaseGameActivity) org.obvorio.anddev.utils.GameManager.getInstance().getContext();
        ObserverList creeps = gameManager.creeps;
        AlvonixTDApp app = org.obvorio.anddev.utils.GameManager.getInstance().getApp();
        healthBar.activate();

        // Health at or below 0 is held at 1, and the death test below uses <= 1, so a health of
        // exactly 1 also counts as dead. Example: health 5 taking 8 drops to -3, is set to 1 and
        // enters the death sequence; 1.5 survives.
        if (health <= 0) {
            health = 1;
            if (this instanceof HolyTower) {
                // spawnFactor is zeroed after onDeath, so for these kinds dying and onDeath happen
                // once; other kinds never reach onDeath here.
                if (((HolyTower) this).spawnFactor != 0) {
                    dying = true;
                    onDeath();
                    ((HolyTower) this).spawnFactor = 0;
                }
            } else if (this instanceof SpawnerUnit) {
                if (((SpawnerUnit) this).spawnFactor != 0) {
                    dying = true;
                    onDeath();
                    ((SpawnerUnit) this).spawnFactor = 0;
                }
            }
        }

        // deathHandled makes the sequence one-shot even though health stays at 1 afterwards.
        if (health <= 1 && !deathHandled) {
            deathHandled = true;

            // type selects the death sound. Several types share one sound, and types outside 1 to
            // 23 play nothing.
            switch (type) {
                case 1:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType1);
                    break;
                case 2:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType2);
                    break;
                case 3:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType3);
                    break;
                case 4:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType4);
                    break;
                case 5:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType5);
                    break;
                case 6:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType6);
                    break;
                case 7:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType6);
                    break;
                case 8:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType8);
                    break;
                case 9:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType9);
                    break;
                case 10:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType9);
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType9);
                    break;
                case 11:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType11);
                    break;
                case 12:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType11);
                    break;
                case 13:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType13);
                    break;
                case 14:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType13);
                    break;
                case 15:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType15);
                    break;
                case 16:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType16);
                    break;
                case 17:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType16);
                    break;
                case 18:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType16);
                    break;
                case 19:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType6);
                    break;
                case 20:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType5);
                    break;
                case 21:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType21);
                    break;
                case 22:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType22);
                    break;
                case 23:
                    AlvonixTD.pauseMusicIfDisabled(GameState.getInstance().deathSoundType23);
                    break;
            }

            // The effect sprite is placed at u() and v() offset by half of f_() and half of h().
            float x = u() + f_() * 0.5f;
            float y = v() + h() * 0.5f;

            // Flying creeps get SpawnSprite kind 2 on LAYER_2; ground creeps get kind 1 on
            // LAYER_0.
            if (flying) {
                SpawnSprite spriteFlying = new SpawnSprite(2, x, y);
                gameManager.d(GameScene.LAYER_2).c(spriteFlying);
            } else {
                SpawnSprite spriteGround = new SpawnSprite(1, x, y);
                gameManager.d(GameScene.LAYER_0).c(spriteGround);
            }

            app.gameStateHelper.incrementKills();

            float labelX = u() + f_() * 0.5f;
            float labelY = v();
            org.anddev.andengine.opengl.b.a font = GameState.getInstance().pointsFont;
            // reward is changed in place; the one-shot guard keeps the bonus from being added
            // twice.
            reward += app.rewardBonus;
            PointsLabel label = new PointsLabel(labelX, labelY, font, reward);
            gameManager.d(GameScene.LAYER_3).c(label);

            ScorePanel scorePanel = gameManager.scorePanel;
            // One-shot drop: tile 6 of the effectPack sheet is cut as 5 by 1 tiles, placed at u()
            // + A() and v() + B(), passed to scorePanel.game.b and attached to LAYER_3.
            if (showUpgrade) {
                showUpgrade = false;
                float dropX = u() + A();
                float dropY = v() + B();
                org.anddev.andengine.e.b.a.a.a.a.i upgradeRegion = ((org.anddev.andengine.e.b.a.a.a.a.h) GameState
                        .getInstance().effectPack.get(1)).a(6);
                c_2 upgradeTexture = (c_2) GameState.getInstance().effectPack.get(0);
                org.anddev.andengine.opengl.c.e.c upgradeTiles = new org.anddev.andengine.opengl.c.e.c(upgradeTexture,
                        upgradeRegion.f(), upgradeRegion.g(), upgradeRegion.d(), upgradeRegion.e(), 5, 1);
                SkillButton upgradeSprite = new SkillButton(upgradeTiles);
                upgradeSprite.b(dropX, dropY);
                upgradeSprite.a(200, true);
                scorePanel.game.b((org.anddev.andengine.d.d.e) upgradeSprite);
                scorePanel.game.d(GameScene.LAYER_3).c(upgradeSprite);
            }
            GameManager.getInstance().battleScene.onCreepKilled();
            // The creep is not taken out of creeps here; a CreepRemovalRunnable holding it and the
            // list is handed to activity.a.
            activity.a(new CreepRemovalRunnable(this, creeps));
        }
    }

    /**
     * Example: baseSpeed 140 with speedFactor 2 gives 280, or 140 while stunned. The end of a stun
     * in update sets full speed without calling this method.
     */
    public final void updateSpeed() {
        if (stunned) {
            speed = baseSpeed * 0.5f * AlvonixTDApp.speedFactor;
        } else {
            speed = baseSpeed * AlvonixTDApp.speedFactor;
        }
    }

    /**
     * Delay is 60 when speedFactor is above 0.5, otherwise 90. A new array is built and the
     * current direction's range is reapplied; while direction is still null, nothing is reapplied
     * until updateAnimation runs.
     */
    public final void updateFrameDurations() {
        long delay;
        if (AlvonixTDApp.speedFactor > 0.5f) {
            delay = 60;
        } else {
            delay = 90;
        }

        frameDurations = new long[]{ delay, delay, delay, delay, delay };

        if (direction == Direction.up) {
            a(frameDurations, 15, 19);
        }
        if (direction == Direction.down) {
            a(frameDurations, 10, 14);
        }
        if (direction == Direction.left) {
            a(frameDurations, 0, 4);
        }
        if (direction == Direction.right) {
            a(frameDurations, 5, 9);
        }
    }

}
