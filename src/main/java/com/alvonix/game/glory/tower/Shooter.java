/*
 * Only stores the Creep and rate it is given. The constructor attaches nothing and uses neither
 * value.
 */
package com.alvonix.game.glory.tower;

import org.anddev.andengine.d.a_2;

/**
 * The gun a boss carries, attached to it as a child, with its rate.
 */
public final class Shooter extends a_2 {
	public Creep owner;
	public float rate;

	public Shooter(Creep pOwner, float pRate) {
		owner = pOwner;
		rate = pRate;
	}
}
