/*
 * Builds one marker sprite per lane in the constructor and keeps each one in targets. After that,
 * every update only passes enabled to b(...). Element 0 of GameState's interfaceSheet is cast to
 * the texture and element 1 to the atlas. The lane count and the entry points come from
 * GameManager's laneSet, so both sheet and laneSet must be loaded before this is constructed.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.Waypoint;

import java.util.ArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.opengl.c.c_2;

/**
 * Marks where each lane enters the map. The battle grows the markers while a wave is coming and
 * shrinks them when it starts; once no wave is left they are hidden.
 */
public final class PathWatcher extends a_2 {
	public ArrayList targets = new ArrayList();
	public boolean enabled = true;
	final BattleScene battle;

	public PathWatcher(BattleScene pBattle) {
		battle = pBattle;
		org.anddev.andengine.e.b.a.a.a.a.h atlas = (org.anddev.andengine.e.b.a.a.a.a.h) GameState.getInstance().interfaceSheet.get(1);
		c_2 texture = (c_2) GameState.getInstance().interfaceSheet.get(0);
		org.anddev.andengine.e.b.a.a.a.a.i region = atlas.a(77);
		org.anddev.andengine.opengl.c.e.c tiles = new org.anddev.andengine.opengl.c.e.c(texture, region.f(), region.g(), region.d(), region.e(), 6, 1);
		// One marker on the first on-screen waypoint of each lane.
		for (int lane = 0; lane < GameManager.getInstance().laneSet.layerCount; lane++) {
			// Index [lane][0][1] takes the second point of the lane's first sub-path, so every
			// lane needs at least two points there.
			Waypoint entry = GameManager.getInstance().laneSet.tiles[lane][0][1];
			org.anddev.andengine.d.f.a marker = new org.anddev.andengine.d.f.a(0, 0, tiles.r());
			// Each coordinate is offset by half of f_() or h(). For example, with f_() at 40 and
			// entry.x at 116, the marker's x becomes 116 - 20 = 96.
			marker.b((float) entry.x - marker.f_() * 0.5f, (float) entry.y - marker.h() * 0.5f);
			marker.a(100, true);
			targets.add(marker);
			c(marker);
		}
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		b(enabled);
	}
}
