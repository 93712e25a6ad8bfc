package org.anddev.andengine.d;

/** Engine stand-in: an interface whose members the game never calls (only a missing project class implements it). */
public interface d_2 {
}
