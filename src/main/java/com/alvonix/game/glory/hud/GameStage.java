/*
 * Adds two public flags to a tiled sprite placed at 0,0; callers move it and set affordable, since
 * nothing here changes either flag after construction.
 */
package com.alvonix.game.glory.hud;

/**
 * A HUD button on a tiled region: the six build buttons (BattleScene's spells, touched through
 * TouchHandler) and the skill, coin and upgrade buttons, which handle their own touches.
 */
public class GameStage extends org.anddev.andengine.d.f.a {

	/** A build button takes a touch only while enabled; the skill buttons keep their own rule. */
	public boolean enabled = true;
	public boolean affordable;

	public GameStage(final org.anddev.andengine.opengl.c.e.c tiles, final byte unused) {
		super(0.0F, 0.0F, tiles);
	}
}
