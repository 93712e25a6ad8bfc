/*
 * Wraps a menu item and drives a layer's state from three callbacks: a and c set it to 0, and b
 * sets it to 1. BaseScene.addLayer passes the same object as both pParent and pLayer.
 */
package org.obvorio.anddev.utils;

import java.util.Comparator;

import org.anddev.andengine.d.d.b.b.a_2;

// Switches the wrapped item to state 1 while selected and back to 0 otherwise.
final class LayerStateListener extends org.anddev.andengine.d.d.b.b.a.a {
	private final a_2 layer;
	final BaseScene scene;

	LayerStateListener(final BaseScene scene, final org.anddev.andengine.d.d.b.b.b pParent, final a_2 pLayer) {
		super(pParent);
		this.scene = scene;
		this.layer = pLayer;
	}

	@Override
	protected final void a(final org.anddev.andengine.d.d.b.b.b pParent) {
		this.layer.e(0);
	}

	@Override
	protected final void b(final org.anddev.andengine.d.d.b.b.b pParent) {
		this.layer.e(1);
	}

	@Override
	protected final void c(final org.anddev.andengine.d.d.b.b.b pParent) {
		this.layer.e(0);
	}

	/**
	 * Sorting through this wrapper has no effect.
	 */
	@Override
	public final void a(final Comparator pComparator) {
		// ignore
	}
}
