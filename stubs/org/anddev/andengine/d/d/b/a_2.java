package org.anddev.andengine.d.d.b;

import java.util.ArrayList;

import org.anddev.andengine.d.d.b.b.b;

/**
 * Engine stand-in (AndEngine's MenuScene): a camera scene of menu items. A down (or move) over an
 * item selects it; an up over the item that got the down clicks it (listener a_), then unselects it.
 */
public class a_2 extends org.anddev.andengine.d.d.a_2 {
	private final ArrayList<b> menuItems = new ArrayList<b>();
	private b_2 clickListener;
	private org.anddev.andengine.d.d.b.a.b animator;
	private b selectedItem;
	/** The item the last down landed on. */
	private b downItem;

	public a_2(final org.anddev.andengine.c.a.b camera) {
		super(camera);
	}

	/** Adds a menu item: attached as a child and registered as a touch area. */
	public void a(final b item) {
		this.menuItems.add(item);
		this.c((org.anddev.andengine.d.c_2) item);
		this.b((org.anddev.andengine.d.d.e) item);
	}

	/** Sets the item click listener. */
	public void a(final b_2 listener) {
		this.clickListener = listener;
	}

	/** Sets the menu animator. */
	public void a(final org.anddev.andengine.d.d.b.a.b animator) {
		this.animator = animator;
	}

	/** Builds the animations: the animator places the items, then gives them their modifiers. Without an animator, nothing. */
	public void f() {
		// With no animator nothing is placed, whereas AndEngine's MenuScene starts with a default
		// animator.
		if (this.animator == null) {
			return;
		}
		final org.anddev.andengine.c.a.b camera = getSceneCamera();
		final float width = camera == null ? 0 : camera.i();
		final float height = camera == null ? 0 : camera.j();
		this.animator.a(this.menuItems, width, height);
		this.animator.a(this.menuItems, width);
	}

	@Override
	protected boolean dispatchAreaTouch(final org.anddev.andengine.f.a.a_2 event, final org.anddev.andengine.d.d.e area) {
		if (super.dispatchAreaTouch(event, area)) {
			return true;
		}
		if (!(area instanceof b) || !containsSame(area)) {
			return false;
		}
		final b item = (b) area;
		switch (event.e()) {
			case 0:
			case 2:
				if (event.e() == 0) {
					this.downItem = item;
				}
				if (this.selectedItem != null && this.selectedItem != item) {
					this.selectedItem.onMenuItemUnselected();
				}
				this.selectedItem = item;
				item.onMenuItemSelected();
				return true;
			case 1: {
				// A click needs the down to have landed on this same item, while AndEngine's
				// MenuScene clicks on any up over an item and also passes the scene and the local
				// coordinates to its listener.
				final boolean click = this.downItem == item;
				this.downItem = null;
				boolean handled = false;
				if (click && this.clickListener != null) {
					handled = this.clickListener.a_(item);
				}
				// Unselects even when no listener is set, while AndEngine's MenuScene unselects on
				// an up only when it has a listener.
				item.onMenuItemUnselected();
				this.selectedItem = null;
				return click ? handled : true;
			}
			default:
				item.onMenuItemUnselected();
				this.selectedItem = null;
				this.downItem = null;
				return true;
		}
	}

	/** A touch outside every item unselects the selected one. */
	@Override
	protected boolean onNoAreaTouched(final org.anddev.andengine.f.a.a_2 event) {
		if (this.selectedItem != null) {
			this.selectedItem.onMenuItemUnselected();
			this.selectedItem = null;
		}
		if (event.g()) {
			this.downItem = null;
		}
		return super.onNoAreaTouched(event);
	}

	private boolean containsSame(final Object area) {
		for (final b item : this.menuItems) {
			if (item == area) {
				return true;
			}
		}
		return false;
	}
}
