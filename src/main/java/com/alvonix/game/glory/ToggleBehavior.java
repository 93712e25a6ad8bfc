/*
 * Keeps a menu item's e() value in step through three hooks: for ids other than 6 and 7, a() and
 * c() set e(0) and b() sets e(1). For ids 6 and 7, a() and c() do nothing and b() records the item
 * as the owner's toggleSprite, so their value stays what MenuScene2 set from soundOn and musicOn.
 */
package com.alvonix.game.glory;

import java.util.Comparator;

import org.anddev.andengine.d.d.b.b.a.a;
import org.anddev.andengine.d.d.b.b.b;

final class ToggleBehavior
extends a {
    final MenuScene2 owner;
    /**
     * MenuScene2.addLayer() passes the same object as menuItem; its d() id drives every switch
     * below.
     */
    private final org.anddev.andengine.d.d.b.b.a_2 button;

    ToggleBehavior(MenuScene2 menuScene2, b menuItem, org.anddev.andengine.d.d.b.b.a_2 button) {
        super(menuItem);
        this.owner = menuScene2;
        this.button = button;
    }

    @Override
    protected final void a(b menuItem) {
        // The default branch falls through into the empty 6 and 7 labels, which adds nothing.
        switch (this.button.d()) {
            default: {
                this.button.e(0);
            }
            case 6: 
            case 7: 
        }
    }

    @Override
    protected final void b(b menuItem) {
        switch (this.button.d()) {
            case 6: 
            case 7: {
                this.owner.toggleSprite = this.button;
                break;
            }
            default: {
                this.button.e(1);
            }
        }
    }

    @Override
    protected final void c(b menuItem) {
        switch (this.button.d()) {
            default: {
                this.button.e(0);
            }
            case 6: 
            case 7: 
        }
    }

    /**
     * Left empty, so the comparator passed in is ignored.
     */
    @Override
    public final void a(Comparator comparator) {
    }
}
