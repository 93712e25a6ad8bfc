/*
 * Builds a scene from scenery atlas items 4 to 7 and re-arms the flag sprite after a counted
 * delay. The constructor starts flag with FlagAnimationListener. The overridden a(float) counts
 * its own calls while started is true, and when the count reaches delayFrames it calls
 * flag.b(true) and passes the same listener again. Every sprite except backdrop goes to
 * GameManager's LAYER_2.
 */
package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;
import com.alvonix.game.glory.common.GameState;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.f.a;
import org.anddev.andengine.d.f.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.e.b.a.a.a.a.h;
import org.anddev.andengine.e.b.a.a.a.a.i;
import org.anddev.andengine.opengl.c.c_2;
import org.anddev.andengine.opengl.c.e.c;

public final class EnemyWaveScene extends a_2 {
	boolean started = true;
	int delayFrames = 30;
	int frameCounter = 0;

	d backdrop;
	a flag;
	a tree;
	b animationListener;
	a cloud;
	a bush;
	a rock;

	public EnemyWaveScene() {
		// This must be created first, because both flag.a(150L, animationListener) below and every
		// restart in a(float) pass this one instance.
		this.animationListener = new FlagAnimationListener(this);
		GameState context = GameState.getInstance();
		h backdropAtlas = (h) context.sceneryPack.get(1);
		c_2 texture = (c_2) context.sceneryPack.get(0);

		i atlasItem = backdropAtlas.a(4);
		new c(texture, atlasItem.f(), atlasItem.g(),
				atlasItem.d(), atlasItem.e(), 5, 1);
		this.backdrop = new d(0.0F, 0.0F, atlasItem.p());
		c(this.backdrop);

		atlasItem = backdropAtlas.a(5);
		c flagTile = new c(texture, atlasItem.f(), atlasItem.g(),
				atlasItem.d(), atlasItem.e(), 4, 2);
		this.flag = new a(0.0F, 0.0F, flagTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(this.flag);

		atlasItem = backdropAtlas.a(6);
		c cloudTile = new c(texture, atlasItem.f(), atlasItem.g(),
				atlasItem.d(), atlasItem.e(), 3, 2);
		// tree and cloud share the region of item 6, and bush and rock share that of item 7, both
		// built with 3 and 2.
		this.tree = new a(0.0F, 0.0F, cloudTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(this.tree);

		this.cloud = new a(0.0F, 0.0F, cloudTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(this.cloud);

		atlasItem = backdropAtlas.a(7);
		c bushTile = new c(texture, atlasItem.f(), atlasItem.g(),
				atlasItem.d(), atlasItem.e(), 3, 2);
		this.bush = new a(0.0F, 0.0F, bushTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(this.bush);

		this.rock = new a(0.0F, 0.0F, bushTile.r());
		GameManager.getInstance().d(org.obvorio.anddev.utils.GameScene.LAYER_2).c(this.rock);
		this.backdrop.b(690.0F, 100.0F);
		this.backdrop.a(new org.anddev.andengine.d.a.f(new org.anddev.andengine.d.a.n(new org.anddev.andengine.d.a.a(1.5F, 0.0F,
				1.0F), new org.anddev.andengine.d.a.a(1.5F, 1.0F, 0.0F))));
		this.flag.b(180.0F, 196.0F);
		this.flag.f(1.0F);
		this.flag.a(150L, this.animationListener);
		this.tree.b(4.0F, 269.0F);
		this.tree.f(1.0F);
		this.tree.a(120L, true);
		this.cloud.b(6.0F, 153.0F);
		this.cloud.f(1.0F);
		this.cloud.a(150L, true);
		this.bush.b(735.0F, 340.0F);
		this.bush.f(1.0F);
		this.bush.a(180L, true);
		this.rock.b(734.0F, 272.0F);
		this.rock.f(1.0F);
		this.rock.a(150L, true);
	}

	protected final void a(float elapsed) {
		// restart the flag animation once the delay has elapsed
		if (this.started) {
			// Start from frameCounter 0. Calls one to thirty see 0 to 29 and only increment; the
			// thirty-first call sees 30 and restarts the flag. The increment after the reset
			// leaves 1, which is not read while started stays false.
			if (this.delayFrames == this.frameCounter) {
				this.frameCounter = 0;
				this.started = false;
				this.flag.b(true);
				this.flag.a(150L, this.animationListener);
			}
			this.frameCounter += 1;
		}
		// super.a runs on every call whatever started holds. The float parameter never enters the
		// delay, so delayFrames counts calls rather than time.
		super.a(elapsed);
	}
}
