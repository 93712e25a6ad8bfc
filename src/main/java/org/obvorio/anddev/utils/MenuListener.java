package org.obvorio.anddev.utils;

/**
 * 菜单回调: what BaseScene calls on its subclasses.
 */
public interface MenuListener {

	/** Adds the menu's items; BaseScene's constructor calls it. */
	public void createMenu();

	/** The item with this id was clicked; true when handled. */
	public boolean onMenuItemClicked(int pMenuItemId);
}
