/*
 * Moves a projectile toward the creep held in owner and, when alive is true, deals damage plus
 * that creep's damage factor bonus. While alive is false it turns to face owner every update. On
 * its second such update it starts its animation and, for kinds 3 to 5, spawns a half-damage
 * chained Missile3 at a nearby creep. A chained missile stays at the midpoint of the creep it came
 * from, so hops form a path from creep to creep.
 */
package com.alvonix.game.glory.tower;

import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.d.a_2;
import org.obvorio.anddev.utils.GameScene;

import com.alvonix.game.glory.GameManager;

public final class Missile3 extends GameEntity {
    
    public float targetX;
    public float targetY;
    
    /**
     * The creep this missile faces and damages, not the tower that fired it.
     */
    public Creep owner;
    /**
     * Reset to range before each search; isInRange lowers it to the smallest distance seen.
     */
    public double minDistance = 0f;
    /**
     * For a chained missile, target is the creep the hop came from; the spawner always sets it.
     */
    public Creep target, chainTarget;
    /**
     * The creep picked for the next hop, which becomes the new missile's owner.
     */
    public Creep nextTarget;

    public int hitCount;
    /**
     * age counts the updates while alive is false. Starting at 0, the first update raises it to 1,
     * and the second finds age equal to startScale (1), so the animation and chaining run exactly
     * once.
     */
    public float startScale;
    public float age;
    
    public GameManager game;
    
    public int damage;
    /**
     * The tower level for a direct shot, or the parent's chainMode for a chained missile.
     */
    public int kind;
    
    public boolean chained;
    /** Reach of a chained hop from the creep just hit. */
    public float range;

    org.anddev.andengine.d.f.a sprite;
    
    
    public Missile3(int kind, Creep owner, int damage, boolean chained, float sX, float sY, org.anddev.andengine.opengl.c.e.c region) {
        super(sX, sY);
        this.owner = owner;
        this.kind = kind;
        this.chained = chained;
        g(0f);
        range = 100;
        sprite = new org.anddev.andengine.d.f.a(0f, 0f, region);

        startScale = 1f;
        age = 0f;
        // sprite is offset by minus half its h() through b() before being attached.
        final float halfHeight = -(sprite.h() * 0.5f);
        sprite.b(0, halfHeight);
        c(sprite);
        faceTarget();
        aimAtTarget();
        rotation = 15;
        game = GameManager.getInstance();
        game.d(GameScene.LAYER_2).c(this);
        hitCount = 1;
        this.damage = damage;
    }
    
    @Override
    public void update() {
        if (!alive) {
            faceTarget();
            aimAtTarget();
            if (chained) {
                // Each update, a chained missile passes the midpoint of the creep it came from to
                // b(), until that creep's death is handled.
                if (!target.deathHandled) {
                    b(target.f_() * 0.5f + target.u(), target.h() * 0.5f + target.v());
                }
            }
            if (age == startScale) {
                sprite.a(80, new MissileAnimationListener(this));
                int chainMode;
                boolean ranged;
                // Kinds 1 and 2, and any unknown kind, never chain. Kinds 3 and 4 use mode 1 and
                // kind 5 uses mode 3.
                switch(kind) {
                    default: chainMode = 0; ranged = false; break;
                    case 1: case 2: chainMode = 0; ranged = false; break;
                    case 3: case 4: chainMode = 1; ranged = true; break;
                    case 5: chainMode = 3; ranged = true; break;
                }
                
                // Chain a weaker missile from this creep to another one in range
                if (!owner.deathHandled && ranged) {
                    // The search centre is owner's midpoint, which isInRange measures against.
                    targetX = owner.f_() * 0.50f + owner.u();
                    targetY = owner.h() * 0.50f + owner.v();
                    Creep found = null;
                    boolean chain = false;
                    minDistance = range;
                    final GameManager context = GameManager.getInstance();
                    final CopyOnWriteArrayList objects = context.creeps.observers;
                    
                    // The labeled block lets a successful mode-3 search skip the mode-1 search.
                    next: {
                    // This picks the first creep in list order within range that is not owner, not
                    // the nearest one.
                    if (chainMode == 3) {
                        for (int i = 0; i < objects.size(); i++) {
                            Creep object = (Creep) objects.get(i);
                            if (isInRange(object)) {
                                if (owner != object) {
                                    found = object;
                                    break;
                                }
                            }
                        }
                        if (found != null) {
                            chain = true;
                            target = owner;
                            nextTarget = found;
                            break next;
                        }
                    }
                    
                    if (chainMode == 1) {
                        // target is null for a direct shot, so only owner is excluded; a chained
                        // missile also excludes the creep it came from.
                        if (target == null) {
                            for (int i = 0; i < objects.size(); i++) {
                                Creep object = (Creep) objects.get(i);
                                if (isInRange(object)) {
                                    if (owner != object) {
                                        found = object;
                                        break;
                                    }
                                }
                            }
                            if (found != null) {
                                chain = true;
                                target = owner;
                                nextTarget = found;
                            }
                        } else {
                            for (int i = 0; i < objects.size(); i++) {
                                Creep object = (Creep) objects.get(i);
                                if (isInRange(object)) {
                                    if (owner != object) {
                                        if (target != object) {
                                            found = object;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (found != null) {
                                chain = true;
                                chainTarget = owner;
                                nextTarget = found;
                            }
                        }
                    }
                    
                    }
                    
                    if (chain) {
                        
                        // Damage halves with integer division, and the new kind is chainMode. A
                        // level-5 shot with damage 40 hops as kind 3 for 20, then kind 1 for 10,
                        // and stops, because kind 1 never chains. A level-3 shot hops once.
                        final Missile3 missile = new Missile3(chainMode, nextTarget, 
                        damage / 2, true, targetX, targetY, sprite.O().r());
                        // In every branch the new missile's target ends up as the creep just hit,
                        // so the next search skips it.
                        if (chainTarget != null) {
                            missile.target = chainTarget;
                        } else {
                            missile.target = target;
                        }
                        GameManager.getInstance().projectiles.add((a_2) missile);
                    }
                }
            }
            age++;
        } else { alive = false;
            // Hit: deal damage plus the creep's damage factor bonus
            if (owner != null) {
            // Example: with damage 20 and damageFactor 0.5, flatBonus is 10 and takeDamage
            // receives 30.
            float flatBonus = 0;
            if (owner instanceof ArcherTower) {
                flatBonus = ((ArcherTower)owner).damageFactor * damage;
            } else if (owner instanceof Tower) {
                flatBonus = ((Tower)owner).damageFactor * damage;
            } else if (owner instanceof CannonTower) {
                flatBonus = ((CannonTower)owner).damageFactor * damage;
            } else if (owner instanceof MageTower) {
                flatBonus = ((MageTower)owner).damageFactor * damage;
            } else if (owner instanceof Creature) {
            flatBonus = ((Creature)owner).damageFactor * damage;
            }
            float value = damage + flatBonus;

            owner.takeDamage(value);

            }
        }
    }
    
    // Also keeps the smallest distance seen in minDistance
    private boolean isInRange(final Creep object) {
        final double distance = Math.sqrt(Math.pow(((object.u() + (object.f_() / 2)) - targetX), 2) +
        Math.pow(((object.v() + (object.h() / 2)) - targetY), 2));
        if (minDistance > distance) {
            minDistance = distance;
        }
        if (distance <= range) {
            return true;
        }
        return false;
    }
    
    private void aimAtTarget() {
        // Passes this missile's u() and v() and owner's midpoint to org.anddev.andengine.h.f.a,
        // and hands the result to sprite.h().
        final float angle = org.anddev.andengine.h.f.a(u(), v(), owner.u() + owner.f_() * 0.5f, owner.v() + owner.h() * 0.5f);
        sprite.h(angle);
    }
    
    private void faceTarget() {
        final float originX = u();
        final float originY = v();
        // These locals shadow the targetX and targetY fields, so facing never changes the chain
        // search centre.
        final float targetX = owner.u() + owner.f_() * 0.5f;
        final float targetY = owner.v() + owner.h() * 0.5f;
        // The atan2 result in radians goes through org.anddev.andengine.h.f.a before it is passed
        // to e().
        final float radian = (float)Math.atan2(targetY - originY, targetX - originX);
        final float degree = org.anddev.andengine.h.f.a(radian);
        e(degree);
    }
}
