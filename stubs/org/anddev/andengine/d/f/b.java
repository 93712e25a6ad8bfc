package org.anddev.andengine.d.f;

/** Engine stand-in (AndEngine's IAnimationListener). */
public interface b {
	/** The animation of the sprite ended. */
	void a(a sprite);
}
