/*
 * Keeps BaseRoutine entries in a copy-on-write list and calls tick() on each, in list order, from
 * dispatch(). add and remove ignore null.
 */
package com.alvonix.game.glory.runtime;

import java.util.concurrent.CopyOnWriteArrayList;

import com.alvonix.game.glory.tower.BaseRoutine;

public final class ListenerList {
    CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public final void add(BaseRoutine c) {
        if (c == null) {
            return;
        }
        this.listeners.add(c);
    }

    public final void dispatch() {
        // size() is read again on each pass, so a routine added during a tick is reached in the
        // same dispatch.
        for (int i = 0; i < this.listeners.size(); i++) {
            BaseRoutine listener = (BaseRoutine) this.listeners.get(i);
            if (listener != null) {
                listener.tick();
            }
        }
    }

    public final void remove(BaseRoutine c) {
        if (c == null) {
            return;
        }
        if (c == null) {
            return;
        }
        // Only the first equal entry is removed, and an entry that is not in the list is ignored.
        int idx = this.listeners.indexOf(c);
        if (idx == -1) {
            return;
        }
        this.listeners.remove(idx);
    }
}
