/*
 * Holds Creep objects in a public copy-on-write list with synchronized add and remove. remove
 * drops only the first equal entry and ignores null or absent ones, while add also stores nulls
 * and duplicates.
 */
package com.alvonix.game.glory.runtime;

import java.util.concurrent.CopyOnWriteArrayList;

import com.alvonix.game.glory.tower.Creep;

public final class ObserverList {
    public CopyOnWriteArrayList observers = new CopyOnWriteArrayList();

    public final synchronized void remove(Creep c) {
        if (c == null) {
            return;
        }
        if (c == null) {
            return;
        }
        int idx = this.observers.indexOf(c);
        if (idx == -1) {
            return;
        }
        this.observers.remove(idx);
    }

    public final synchronized void add(Creep c) {
        this.observers.add(c);
    }
}
