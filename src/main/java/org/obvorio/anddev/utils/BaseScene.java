/*
 * Base menu scene built on the engine camera. The constructor registers the scene as its own click
 * listener and lets the subclass fill it through createMenu(). Each item click's d() value is then
 * forwarded to onMenuItemClicked.
 */
package org.obvorio.anddev.utils;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.d.b.a_2;
import org.anddev.andengine.d.d.b.b_2;

/**
 * 菜单场景抽象类
 */

public abstract class BaseScene extends a_2 implements b_2, MenuListener {

	protected float alpha = 0.65f;

	public BaseScene() {
		super(GameManager.getInstance().getEngine().e());
		L();
		a((b_2) this);
		// This runs before subclass constructors and field initializers, so createMenu() must not
		// rely on subclass fields.
		createMenu();
		f();
	}

	public final float getAlpha() {
		return alpha;
	}

	protected final void addSprite(final org.anddev.andengine.d.d.b.b.c pSprite) {
		final org.anddev.andengine.d.d.b.b.b pLayer = new org.anddev.andengine.d.d.b.b.a.b(pSprite);
		pLayer.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		a(pLayer);
	}

	protected void addLayer(final org.anddev.andengine.d.d.b.b.a_2 pLayer) {
		pLayer.e(0);
		org.anddev.andengine.d.d.b.b.b pLayerStateListener = new LayerStateListener(this, pLayer, pLayer);
		pLayerStateListener.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		a(pLayerStateListener);
	}

	@Override
	public final boolean a_(final org.anddev.andengine.d.d.b.b.b pMenuItem) {
		return onMenuItemClicked(pMenuItem.d());
	}
}
