package org.anddev.andengine.d.d.b;

/** Engine stand-in (AndEngine's IOnMenuItemClickListener). */
public interface b_2 {
	/** A menu item was clicked; true if handled. */
	boolean a_(org.anddev.andengine.d.d.b.b.b item);
}
