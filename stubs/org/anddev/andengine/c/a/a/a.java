package org.anddev.andengine.c.a.a;

/** Engine stand-in (AndEngine's HUD): a camera scene drawn over the scene, updated and touched through its camera. */
public class a extends org.anddev.andengine.d.d.a_2 {
	public a() {
		super(null);
		L();
	}
}
