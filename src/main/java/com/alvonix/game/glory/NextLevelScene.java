/*
 * When run, it calls E() on the one title it was built with.
 */
package com.alvonix.game.glory;

/**
 * Detaches a closed level panel's chapter title from the world map.
 */
final class NextLevelScene implements Runnable
{
	final LevelNameOverlay title;
	
	NextLevelScene(LevelNameOverlay title)
	{
		this.title = title;
	}
	
	@Override
	public final void run()
	{
		this.title.E();
	}
}
