/*
 * Arcing shot that travels from its start to a creep over a fixed number of frames and deals
 * damage on landing. The constructor hands itself to the manager's LAYER_2 entry and solves
 * velocities so that a path under constant gravity ends at the target's centre. update re-aims
 * each frame, passes the arc position to b and a slope-based angle to e. It then either hits,
 * expires or advances two frames. remove drops the target, owner and manager references.
 */
package com.alvonix.game.glory.tower;

import android.graphics.PointF;

import com.alvonix.game.glory.GameManager;

import org.obvorio.anddev.utils.GameScene;

public final class Projectile2 extends GameEntity {
    public float angle;
    public float lifeLimit;
    public float lifeFrames;
    public float nextX;
    public float nextY;
    public float deltaX;
    public float deltaY;
    public boolean active = true;
    public float speed = 20.0F;
    public float gravity = 0.5F;
    public org.anddev.andengine.d.f.a sprite;
    Object owner;
    public Creep target;
    public int type;
    public float elapsedFrames;
    public float flightFrames;
    public float startX;
    public float startY;
    public int hitCount;
    public int maxHits;
    public GameManager manager;
    public float originX;
    public float originY;
    public float velocityX;
    public float velocityY;
    public int phase;
    public int damage;

    public Projectile2(int type, Creep target, int damage, PointF start, float x, float y,
            org.anddev.andengine.opengl.c.e.c region) {
        super(x, y);
        sprite = new org.anddev.andengine.d.f.a(0.0F, 0.0F, region.r());
        sprite.e(0);
        owner = null;
        this.target = target;
        this.type = type;
        elapsedFrames = 0.0F;
        flightFrames = 15.0F;
        startX = start.x + this.target.offsetX;
        startY = start.y + this.target.offsetY;
        hitCount = 0;
        maxHits = 10;
        manager = GameManager.getInstance();
        float spriteX = -(sprite.f_() * 0.5F);
        float spriteY = -(sprite.h() * 0.5F);
        sprite.b(spriteX, spriteY);
        c(sprite);
        manager.d(GameScene.LAYER_2).c(this);
        originX = u();
        originY = v();
        velocityX = (startX + this.target.f_() * 0.5F - originX) / flightFrames;
        // Solves y(T) = originY + T*vy + g*T*T/2 for vy at T = flightFrames. With g 0.5 and T 15
        // the gravity term is 56.25, so a 100 drop gives vy = (100 - 56.25) / 15, about 2.92.
        velocityY = (startY + this.target.h() * 0.5F - originY - gravity * flightFrames * (flightFrames / 2.0F)) / flightFrames;
        switch (this.type) {
            case 5:
                sprite.f(0.6F);
                break;
            default:
                break;
        }
        phase = 1;
        this.damage = damage;
    }

    @Override
    public final void update() {
        if (!this.active) {
            if (lifeFrames == lifeLimit) {
                remove();
            }
            lifeFrames += 1.0F;
        } else {
            // Recompute the arc toward the target's current centre each frame.
            velocityX = (target.u() + target.f_() * 0.5F - originX) / flightFrames;
            velocityY = (target.v() + target.h() * 0.5F - originY - gravity * flightFrames * (flightFrames / 2.0F)) / flightFrames;
            float posX = originX + elapsedFrames * velocityX;
            float posY = originY + elapsedFrames * velocityY + gravity * elapsedFrames * elapsedFrames / 2.0F;
            b(posX, posY);
            elapsedFrames += 1.0F;
            // The position one frame ahead is computed and elapsedFrames restored, so deltaX and
            // deltaY follow the arc's current direction.
            nextY = originY + elapsedFrames * velocityY + gravity * elapsedFrames * elapsedFrames / 2.0F;
            nextX = originX + elapsedFrames * velocityX;
            elapsedFrames -= 1.0F;
            deltaY = nextY - posY;
            deltaX = nextX - posX;
            angle = (float) Math.atan2(deltaY, deltaX);
            // atan2(-sin a, cos a) equals -a, so the value passed is 360 plus the angle in
            // degrees, and speed cancels out.
            e((float) (360.0 - Math.atan2(-Math.sin(angle) * speed, Math.cos(angle) * speed) * 180.0 / 3.141592653589793));
            // A hit counts only within 2 frames of landing, while the target still has a next
            // waypoint and a(target) agrees.
            if (target != null && target.hasNextWaypoint && elapsedFrames + 2.0F >= flightFrames && a(target)) {
                float bonus = 0.0F;
                if (target instanceof ArcherTower) {
                    float baseDamage = damage;
                    bonus = ((ArcherTower) target).damageMultiplier * baseDamage;
                } else if (target instanceof Tower) {
                    float baseDamage = damage;
                    bonus = ((Tower) target).damageMultiplier * baseDamage;
                } else if (target instanceof CannonTower) {
                    float baseDamage = damage;
                    bonus = ((CannonTower) target).damageMultiplier * baseDamage;
                } else if (target instanceof MageTower) {
                    float baseDamage = damage;
                    bonus = ((MageTower) target).damageMultiplier * baseDamage;
                } else if (target instanceof Creature) {
                    float baseDamage = damage;
                    bonus = ((Creature) target).damageMultiplier * baseDamage;
                }
                // Damage = damage * (1 + damageMultiplier), with the multiplier 0 when no
                // branch matches. damage 3 with multiplier 0.5 gives 4.5.
                float totalDamage = bonus + damage;
                target.takeDamage(totalDamage);
                target.c(new Effect(type));
                remove();
                this.active = false;
            } else if (elapsedFrames >= flightFrames) {
                remove();
                this.active = false;
            } else {
                elapsedFrames += 2.0F;
            }
        }
    }

    @Override
    public final void remove() {
        // update dereferences target while active, so active must be false before the next update,
        // as both callers here set right after this call.
        target = null;
        owner = null;
        manager = null;
        super.remove();
    }
}
