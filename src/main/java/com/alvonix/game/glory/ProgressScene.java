/*
 * Lays out two bar widgets from tiles of the second level atlas, each a frame sprite beside a bar
 * sprite with a fill sprite centred inside it, and keeps a table of 23 atlas tile ids in level
 * order. updateProgress scales each fill's width by a LevelData value over a fixed limit and swaps
 * in a sprite for the given level at a fixed spot. The static limits and base widths are shared by
 * all instances, and each construction overwrites baseWidth and baseWidthAlt.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;
import com.alvonix.game.glory.common.LevelData;

import java.util.ArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;

final class ProgressScene extends a_2 {

	/**
	 * Only rows 1 and 2 are read here: row 1 places the first frame, and from row 2 only the y is
	 * used for the second frame.
	 */
	public static float [][] positions = new float[][] {
			{473, 225}, {493, 340}, {473, 360}, {473, 305}
	};
	/**
	 * Divisors for info.health: nearLimit is used for level ids up to 20, farLimit for ids above
	 * 20.
	 */
	public static float nearLimit = 2500f;
	public static float farLimit = 30000f;
	/**
	 * Divisor for info.baseSpeed in the second bar.
	 */
	public static float heightLimit = 210f;
	/**
	 * Filled in by the constructor from the fill sprites' f_() values, so a value equal to its
	 * limit gives the full base width.
	 */
	public static float baseWidth = 0f;
	public static float baseWidthAlt = 0f;
	
	d gaugeFrame;
	d gaugeBar;
	d gaugeFill;
	
	d meterFrame;
	d meterBar;
	d meterFill;
	
	/**
	 * Raw list of Integer tile ids, where entry levelId-1 belongs to level levelId.
	 */
	ArrayList levelIds = new ArrayList();
	
	d levelSprite;
	
	public ProgressScene() {
		h atlas = (h) GameState.getInstance().levelAtlases.get(1);
		
		// Score
		i tile = atlas.a(27);
		gaugeFrame = new d(0, 0, tile.p());
		
		tile = atlas.a(28);
		gaugeBar = new d(0, 0, tile.p());
		
		tile = atlas.a(31); 
		gaugeFill = new d(0, 0, tile.p());
		baseWidth = gaugeFill.f_();
		
		float x = positions[1][0];
		float y = positions[1][1];
		
		gaugeFrame.b(x, y);
		
		// The bar's x is the frame's u() plus its f_() plus a gap of 10, and its y is the frame's
		// v().
		x = gaugeFrame.u() + gaugeFrame.f_() + 10;
		y = gaugeFrame.v();
		
		gaugeBar.b(x, y);
		
		// Center the fill inside the bar
		float diffWidth = gaugeBar.f_() * 0.5f - gaugeFill.f_() * 0.5f;
		// With bar sizes 200 by 40 and fill sizes 180 by 20, the fill is set at (10, 10).
		float diffHeight = gaugeBar.h() * 0.5f - gaugeFill.h() * 0.5f;
		
		gaugeFill.b(diffWidth, diffHeight);
		gaugeBar.c(gaugeFill);
		
		c(gaugeFrame);
		c(gaugeBar);
		
		// Meter
		tile = atlas.a(33);
		meterFrame = new d(0, 0, tile.p());
		
		// Tile 28 is reused, so both bars come from the same tile while the frames and fills
		// differ.
		tile = atlas.a(28);
		meterBar = new d(0, 0, tile.p());
		
		tile = atlas.a(29); 
		meterFill = new d(0, 0, tile.p());
		baseWidthAlt = meterFill.f_();
		float _y = positions[2][1];
		
		// The second frame's x is the first frame's u() plus its f_() minus the second frame's own
		// f_(), lining up the far ends of the two frames.
		x = gaugeFrame.u();
		x += gaugeFrame.f_();
		x -= meterFrame.f_();
		
		meterFrame.b(x, _y);
		
		// The second bar takes the first bar's u() for x and the second frame's v() for y.
		x = gaugeBar.u();
		y = meterFrame.v();
		
		meterBar.b(x, y);
		
		diffWidth = meterBar.f_() * 0.5f - meterFill.f_() * 0.5f;
		diffHeight = meterBar.h() * 0.5f - meterFill.h() * 0.5f;
		
		meterFill.b(diffWidth, diffHeight);
		meterBar.c(meterFill);
		
		c(meterFrame);
		c(meterBar);
		
		// Atlas tile id for each level, in level order
		levelIds.add( Integer.valueOf(21) );
		levelIds.add( Integer.valueOf(7) );
		levelIds.add( Integer.valueOf(26) );
		levelIds.add( Integer.valueOf(13) );
		levelIds.add( Integer.valueOf(15) );
		levelIds.add( Integer.valueOf(23) );
		levelIds.add( Integer.valueOf(22) );
		levelIds.add( Integer.valueOf(12) );
		levelIds.add( Integer.valueOf(16) );
		levelIds.add( Integer.valueOf(10) );
		levelIds.add( Integer.valueOf(4) );
		levelIds.add( Integer.valueOf(8) );
		levelIds.add( Integer.valueOf(19) );
		levelIds.add( Integer.valueOf(18) );
		levelIds.add( Integer.valueOf(5) );
		levelIds.add( Integer.valueOf(20) );
		levelIds.add( Integer.valueOf(17) );
		levelIds.add( Integer.valueOf(14) );
		levelIds.add( Integer.valueOf(11) );
		levelIds.add( Integer.valueOf(9) );
		levelIds.add( Integer.valueOf(25) );
		levelIds.add( Integer.valueOf(24) );
		levelIds.add( Integer.valueOf(6) );
	}

	public final void updateProgress(int levelId, LevelData info) {
		
		// On the first call the field is null and this is skipped; after that the previous level
		// sprite gets E() before the field is replaced.
		if (levelSprite != null) {
			levelSprite.E();
		}
		
		float width;
		
		// Levels above 20 are measured against the larger limit
		if (levelId > 20) {
			// Health 15000 with baseWidth 120 gives 60 against farLimit, but 720 against
			// nearLimit, because nothing here limits the ratio to 1.
			width = (((float) info.health) / farLimit) * baseWidth;
			gaugeFill.a(1, 1, 1);
		} else {
			width = (((float) info.health) / nearLimit) * baseWidth;
			gaugeFill.a(1, 1, 1);
		}
		gaugeFill.h(width);
		// The float width goes to h() and, truncated to int, to j().a, so 60.7 becomes 60 there.
		gaugeFill.j().a((int) width);
		
		// A baseSpeed of 105 is half of 210 and gives half of baseWidthAlt.
		width = (((float) info.baseSpeed) / heightLimit) * baseWidthAlt;
		meterFill.h(width);
		meterFill.j().a((int) width);
		
		h atlas = (h) GameState.getInstance().levelAtlases.get(1);
		// levelId must be between 1 and 23, because levelId-1 indexes the 23-entry list; the id
		// found is then used as the atlas tile index.
		i tile = atlas.a( ((Integer)levelIds.get(levelId-1)).intValue() );
		levelSprite = new d(464, 222, tile.p());
		
		c(levelSprite);
	}
}
