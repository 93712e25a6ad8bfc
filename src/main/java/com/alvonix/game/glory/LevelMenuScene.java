/*
 * When run, it calls E() on the panel's background, then its layer, then its play button, and
 * keeps no other state.
 */
package com.alvonix.game.glory;

/**
 * Detaches a closed level panel's backdrop, tiles and back button from the world map.
 */
final class LevelMenuScene implements Runnable
{
	final LevelPanel panel;
	
	LevelMenuScene(LevelPanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public final void run()
	{
		this.panel.background.E();
		this.panel.layer.E();
		this.panel.playButton.E();
	}
}
