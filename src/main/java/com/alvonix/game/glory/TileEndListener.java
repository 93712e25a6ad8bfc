/*
 * Keeps the LevelTile it is given; both modifier callbacks are empty, so the modifier's end starts
 * no further step.
 */
package com.alvonix.game.glory;

import org.anddev.andengine.d.a.e;

/**
 * Press feedback of a level tile; the tile itself leaves the map.
 */
final class TileEndListener implements e
{
	final LevelTile tile;
	
	TileEndListener(LevelTile tile)
	{
		this.tile = tile;
	}
	
	@Override
	public final void a(Object item)
	{
	}
	
	@Override
	public final void a(org.anddev.andengine.h.a.e modifier, Object item)
	{
	}
}
