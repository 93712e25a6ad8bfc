package org.anddev.andengine.c;

import java.util.ArrayList;

/**
 * Engine stand-in (AndEngine's Engine): holds the camera, the scene and the managers. Nothing runs
 * on its own: advance(seconds) steps it by 1/fps at a time, and onTouch feeds it touches.
 */
public class a_2 {
	private final org.anddev.andengine.c.a.b camera;
	private org.anddev.andengine.d.d.b_2 scene;
	private final org.anddev.andengine.a.b.c musicManager = new org.anddev.andengine.a.b.c();
	private final org.anddev.andengine.a.a.c soundManager = new org.anddev.andengine.a.a.c();
	private final org.anddev.andengine.opengl.c.d textureManager = new org.anddev.andengine.opengl.c.d();
	private final org.anddev.andengine.opengl.b.c fontManager = new org.anddev.andengine.opengl.b.c();
	private final ArrayList<Runnable> updateQueue = new ArrayList<Runnable>();
	private int framesPerSecond = 60;
	/** Seconds given to advance but not yet stepped (less than one step). */
	private double pendingSeconds;

	public a_2(final org.anddev.andengine.c.c.a_2 options) {
		this.camera = options.getCamera();
	}

	/** The camera. */
	public org.anddev.andengine.c.a.b e() {
		return this.camera;
	}

	/** The scene. */
	public org.anddev.andengine.d.d.b_2 c() {
		return this.scene;
	}

	/** Sets the scene. */
	public void setScene(final org.anddev.andengine.d.d.b_2 scene) {
		this.scene = scene;
	}

	/** The music manager. */
	public org.anddev.andengine.a.b.c h() {
		return this.musicManager;
	}

	/** The sound manager. */
	public org.anddev.andengine.a.a.c i() {
		return this.soundManager;
	}

	/** The texture manager. */
	public org.anddev.andengine.opengl.c.d j() {
		return this.textureManager;
	}

	/** The font manager. */
	public org.anddev.andengine.opengl.b.c k() {
		return this.fontManager;
	}

	/** Setup with a context: no-op. */
	public void a(final android.content.Context context) {
	}

	/** Queues a runnable to run at the start of the next update step. */
	public void runOnUpdateThread(final Runnable runnable) {
		synchronized (this.updateQueue) {
			this.updateQueue.add(runnable);
		}
	}

	/** Frames per second: the step advance uses. */
	public int getFramesPerSecond() {
		return this.framesPerSecond;
	}

	protected void setFramesPerSecond(final int framesPerSecond) {
		if (framesPerSecond <= 0) {
			throw new IllegalArgumentException("frames per second must be positive: " + framesPerSecond);
		}
		this.framesPerSecond = framesPerSecond;
	}

	/**
	 * Advances the engine by the given seconds in steps of 1/fps (a remainder under one step is kept
	 * for the next call). Returns the number of steps run.
	 */
	public int advance(final float seconds) {
		final double step = 1.0 / this.framesPerSecond;
		this.pendingSeconds += seconds;
		int steps = 0;
		while (this.pendingSeconds >= step - 1e-9) {
			this.pendingSeconds -= step;
			onUpdate((float) step);
			steps++;
		}
		if (this.pendingSeconds < 0) {
			this.pendingSeconds = 0;
		}
		return steps;
	}

	/** One update step: queued runnables, the scene, then the camera's HUD. */
	public void onUpdate(final float sec) {
		final Object[] queued;
		synchronized (this.updateQueue) {
			queued = this.updateQueue.toArray();
			this.updateQueue.clear();
		}
		for (final Object runnable : queued) {
			((Runnable) runnable).run();
		}
		if (this.scene != null) {
			this.scene.a_(sec);
		}
		if (this.camera != null) {
			this.camera.onUpdateCamera(sec);
		}
	}

	/**
	 * A touch at a camera (screen) point; action 0 down, 1 up, 2 move, 3 cancel. The HUD gets it
	 * first, then the scene, in scene coordinates. Returns whether it was consumed.
	 */
	public boolean onTouch(final int action, final float screenX, final float screenY) {
		final org.anddev.andengine.f.a.a_2 event = org.anddev.andengine.f.a.a_2.obtain(action, screenX, screenY);
		if (this.camera != null) {
			this.camera.convertCameraToSceneTouchEvent(event);
			final org.anddev.andengine.c.a.a.a hud = this.camera.o();
			if (hud != null && hud.onSceneTouchEvent(event)) {
				return true;
			}
		}
		return this.scene != null && this.scene.onSceneTouchEvent(event);
	}
}
