package com.alvonix.game.glory.runtime;

import java.util.concurrent.CopyOnWriteArrayList;

import com.alvonix.game.glory.tower.GameEntity;

import org.anddev.andengine.d.a_2;

public final class UpdateHandlerList {
    CopyOnWriteArrayList entities;

    public UpdateHandlerList() {
        this.entities = new CopyOnWriteArrayList();
    }

    /**
     * Walks a snapshot of the copy-on-write list, so entities added or removed meanwhile shift
     * nothing. Every element must be a GameEntity, because each one is cast before update().
     */
    public final void updateAll() {
        for (Object element : this.entities) {
            GameEntity entity = (GameEntity) element;
            if (entity != null) {
                entity.update();
            }
        }
    }

    public final synchronized void remove(GameEntity entity) {
        if (entity == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        // indexOf matches by equals, so only the first equal entry is removed; an entity added
        // twice keeps one copy.
        int idx = this.entities.indexOf(entity);
        if (idx == -1) {
            return;
        }
        this.entities.remove(idx);
    }

    /**
     * Null is ignored. Only GameEntity instances may be added, since updateAll casts every
     * element.
     */
    public final synchronized void add(a_2 entity) {
        if (entity == null) {
            return;
        }
        this.entities.add(entity);
    }
}
