package org.anddev.andengine.d;

/** Engine stand-in: an engine interface the game imports but calls no member of. */
public interface d_2 {
}
