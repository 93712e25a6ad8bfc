/*
 * Build bar: a 50 by 5 rectangle holding a child fill of width 0 and height 5.
 */
package com.alvonix.game.glory.tower;

/**
 * The bar over a tower being built: its fill grows by step each build tick, so it is full when the
 * build ends.
 */
public final class BuildProgressBar extends org.anddev.andengine.d.c.c {
	public org.anddev.andengine.d.c.c fill;
	public float step;

	public BuildProgressBar(float buildTicks) {
		super(0.0F, 0.0F, 50.0F, 5.0F);
		a(0.0F, 0.0F, 0.0F);
		fill = new org.anddev.andengine.d.c.c(0.0F, 0.0F, 0.0F, 5.0F);
		fill.a(0.0F, 1.0F, 0.0F);
		c(fill);
		// buildTicks must be above zero; 0 gives an infinite step.
		step = f_() / buildTicks;
	}
}
