package org.anddev.andengine.d.d.b.a;

import java.util.ArrayList;

/** Engine stand-in (AndEngine's BaseMenuAnimator): places menu items and gives them their entry modifiers. */
public abstract class b {
	/** The ease function subclasses use. */
	protected org.anddev.andengine.h.a.a.p c;

	public b() {
		this(1, null);
	}

	public b(final float menuItemSpacing, final org.anddev.andengine.h.a.a.p ease) {
		this.c = ease;
	}

	/** Sets the items' initial positions (the menu passes its camera's width twice, then its height). */
	public abstract void a(ArrayList items, float width, float height);

	/** Registers the items' modifiers (the menu passes its camera's width). */
	public abstract void a(ArrayList items, float width);
}
