package org.obvorio.anddev.utils;

/**
 * 场景回调: what GameScene, its HudLayer and the activity call on a scene.
 */
public interface SceneListener {

	/** Builds the scene; GameScene's constructor calls it. */
	public void createScene();

	/** Runs once the HudLayer has faded the scene in. */
	public void onShow();

	/** Runs once the HudLayer has faded the scene out (after GameManager.refreshHud). */
	public void onHide();

	/** The scene's menu, opened as its child scene by the menu key; null for none. */
	public org.anddev.andengine.d.d.b.a_2 createMenuScene();

	/** A registered touch area was touched down. */
	public void onActionMove(org.anddev.andengine.d.d.e pTouchArea, org.anddev.andengine.f.a.a_2 pTouchEvent);
}
