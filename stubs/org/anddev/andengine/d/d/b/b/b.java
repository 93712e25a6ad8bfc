package org.anddev.andengine.d.d.b.b;

/** Engine stand-in (AndEngine's IMenuItem): a touch area with an id, managed by a MenuScene. */
public interface b extends org.anddev.andengine.d.d.e {
	/** The id. */
	int d();

	/** Width. */
	float f_();

	/** Sets the blend function: no-op. */
	void a(int sourceBlend, int destinationBlend);

	// Engine-internal.

	/** The menu scene selected this item (a down or move over it). */
	void onMenuItemSelected();

	/** The menu scene unselected this item. */
	void onMenuItemUnselected();
}
