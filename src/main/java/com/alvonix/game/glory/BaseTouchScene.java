/*
 * Base for touchable scenes: the constructor registers the scene as its own area-touch listener,
 * and an accepted touch runs a press sequence that ends in TouchedSpriteListener.
 */
package com.alvonix.game.glory;

import android.util.Log;

import org.anddev.andengine.d.a.m;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.d.c;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.d.f.d;

import org.obvorio.anddev.utils.GameManager;

/**
 * 可触摸的场景的基类
 * 
 */
public abstract class BaseTouchScene extends org.anddev.andengine.d.d.a_2
implements c {

	protected float pressScale = 0.65f;

	public BaseTouchScene() {
		super(GameManager.getInstance().getEngine().e());
		L();
		c(new org.anddev.andengine.d.a_2());
		a((c) this);
		// Called from inside this constructor, so fields a subclass initializes in its own
		// declarations are still unset when initScene runs.
		this.initScene();
	}
	
	public abstract void initScene();

	public void onItemTouched(e item) {
	}
	
	@Override
	public final boolean a(org.anddev.andengine.f.a.a_2 touchEvent, org.anddev.andengine.d.d.e tocuhedArea) {
		Log.d("", "进入onAreaTouched");
		if (!touchEvent.f())
			return false;
		final d sprite = (d)tocuhedArea;
		sprite.a(1, 0.7f, 0.7f);
		sprite.a(new n(new TouchedSpriteListener(this, sprite, tocuhedArea), new m(0.1f, 1f, 1.3f), new m(0.1f, 1.3f, 1f)));
		return true;
	}

}
