package com.alvonix.game.glory.tower;

import com.alvonix.game.glory.GameManager;

public final class TowerSprite extends ArcherTower {
	public float threshold;

	public TowerSprite(org.anddev.andengine.opengl.c.e.c paramc) {
		super(paramc);
		this.direction = Direction.up;
		this.r = true;
		this.waveButton = new WaveButton(this, 20.0F, 20.0F);
		// threshold is the value c passes to d on every call.
		this.threshold = 0.1F;
	}

	/**
	 * When d(threshold) holds, a TimerScene is put on the k.M layer and super.c is skipped for
	 * that call.
	 */
	public final void c(float paramFloat) {
		if (d(this.threshold)) {
			TimerScene localTimerScene = new TimerScene(this);
			GameManager.getInstance().getLayer(org.obvorio.anddev.utils.k.M).c(localTimerScene);
			return;
		} else {
			super.c(paramFloat);
		}
	}

	public final void b(float paramFloat) {
		super.b(paramFloat);
	}
}
