/*
 * Creates up to nine MenuItemSprites from GameScene2's bonus ids and top positions and hands them
 * to the scene manager. While animating is set, the update method starts one sprite's entry
 * sequence every few frames, in index order. Each sequence reports to a SequenceSpawnListener for
 * its sprite. The update reads sprites by spawnIndex, so spawnSprites has to have filled the list
 * before animating is set.
 */
package com.alvonix.game.glory;

import com.alvonix.game.glory.common.GameState;

import java.util.ArrayList;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.a.a;
import org.anddev.andengine.d.a.d;
import org.anddev.andengine.d.a.i;
import org.anddev.andengine.d.a.j;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.obvorio.anddev.utils.GameScene;

final class SequenceSpawnScene extends a_2 {

	boolean animating = false;
	ArrayList sprites;
	int lastIndex = 0;
	int spawnIndex = 0;
	/**
	 * The first start comes on the fourth update while animating, and later starts come every
	 * third update.
	 */
	int interval = 3;
	int frameCounter = 0;
	GameScene2 sceneManager;
	
	public SequenceSpawnScene(GameScene2 sceneManager) {
		this.sceneManager = sceneManager;
		// The highest index that gets a sprite, and the index at which animating is cleared.
		this.lastIndex = GameScene2.getLevelCount() - 1;
		
		this.sprites = new ArrayList();
	}
	
	public final void spawnSprites() {
		final h atlas = (h) GameState.getInstance().stageTextures.get(1);
		
		org.anddev.andengine.e.b.a.a.a.a.i tile;
		int levelId;
		float x;
		float y;
		MenuItemSprite sprite;
		
		// Indexes 0 to 8 are tried, but only those up to lastIndex get a sprite, so with 5 levels
		// only 0 to 4 are built and sprites holds them in index order.
		for (int i=0; i<9; i++) {
			if (i <= lastIndex) {
				levelId = ((Integer) GameScene2.bonusIds.get(i)).intValue();
				tile = atlas.a(levelId);
				sprite = new MenuItemSprite(i, tile.p());
				
				// From the table point, 0.3 of the sprite's f_() is subtracted from x and 0.7 of
				// its h() from y.
				x = GameScene2.topPositions[i][0] - sprite.f_() * 0.3f;
				y = GameScene2.topPositions[i][1] - sprite.h() * 0.7f;
				
				sprite.b(x, y);
				sprite.g(0);
				
				this.sprites.add(sprite);
				
				// The sprite's label is passed to the manager's b method before the sprite itself
				// is attached to LAYER_1.
				this.sceneManager.b((e) sprite.label);
				
				this.sceneManager.d(GameScene.LAYER_1).c(sprite);
			}
		}
	}
	
	@Override
	protected final void a(float dt) {
		super.a(dt);
		
		if (this.animating) {
			
			// Start the next sprite's animation every few frames
			if (this.frameCounter >= this.interval) {
				
				this.frameCounter = 0;
				
				// The check comes before the start, so the sprite at lastIndex still gets its
				// sequence on the update that clears animating.
				if (this.spawnIndex >= this.lastIndex) {
					this.animating = false;
				}
				
				d[] composites;
				MenuItemSprite sprite = (MenuItemSprite) this.sprites.get(this.spawnIndex);
				float y = sprite.v();
				// The i step runs from y to y - 15 and the a step from 0 to 1, each over 0.5.
				composites = new d[] {
					new i(0.5f, y, y - 15),
					new a(0.5f, 0, 1)
				};
				j sequence = new j(new SequenceSpawnListener(this, sprite), composites);
				sprite.a(sequence);
				
				this.spawnIndex++;
			}
			this.frameCounter++;
		}
	}
}
