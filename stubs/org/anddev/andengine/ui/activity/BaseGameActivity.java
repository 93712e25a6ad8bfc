package org.anddev.andengine.ui.activity;

import android.os.Bundle;
import android.view.MotionEvent;

/**
 * Engine stand-in (AndEngine's BaseGameActivity): onCreate loads the engine, the resources and the
 * scene, then calls onLoadComplete. No threads: whoever drives the game calls the engine's
 * advance(seconds); touches reach the engine through onTouchEvent.
 */
public abstract class BaseGameActivity extends android.app.Activity {
	private org.anddev.andengine.c.a_2 engine;

	/** Creates the engine. */
	public abstract org.anddev.andengine.c.a_2 onLoadEngine();

	/** Loads textures, fonts, sounds. */
	public abstract void onLoadResources();

	/** Creates the scene the engine shows. */
	public abstract org.anddev.andengine.d.d.b_2 onLoadScene();

	/** Everything is loaded. */
	public abstract void onLoadComplete();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All four steps run inside onCreate with no render view or update thread; AndEngine's
		// activity loads resources and the scene later, when the game first resumes, and then
		// starts the engine.
		this.engine = onLoadEngine();
		onLoadResources();
		this.engine.setScene(onLoadScene());
		onLoadComplete();
	}

	/** The engine. */
	public org.anddev.andengine.c.a_2 q() {
		return this.engine;
	}

	/** Runs the runnable at the start of the engine's next update. */
	public void a(final Runnable runnable) {
		this.engine.runOnUpdateThread(runnable);
	}

	/** Screen touches (800x480 camera points) go to the engine. */
	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (this.engine != null && this.engine.onTouch(event.getActionMasked(), event.getX(), event.getY())) {
			return true;
		}
		return super.onTouchEvent(event);
	}
}
