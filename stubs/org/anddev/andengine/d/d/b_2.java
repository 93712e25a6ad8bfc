package org.anddev.andengine.d.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.f.a.a_2;

/**
 * Engine stand-in (AndEngine's Scene): the root of an entity tree, with a child scene, touch areas
 * and touch listeners.
 */
public class b_2 extends org.anddev.andengine.d.a_2 {
	private b_2 childScene;
	private b_2 parentScene;
	private boolean childModalUpdate;
	private boolean childModalTouch;
	private final ArrayList<e> touchAreas = new ArrayList<e>();
	private c areaTouchListener;
	private d sceneTouchListener;
	private boolean touchAreaBindingEnabled;
	/** The area bound by the last consumed down (binding enabled only). */
	private e boundTouchArea;
	/** Back to front = registration order (AndEngine's default); front to back = reverse. */
	private boolean traversalBackToFront = true;
	private org.anddev.andengine.d.d.a.e background;

	public b_2() {
	}

	// Child scene.

	/** Sets the child scene; the modal flags stop drawing, updating and touching this scene. */
	public void a(final b_2 child, final boolean modalDraw, final boolean modalUpdate, final boolean modalTouch) {
		// The draw flag is not stored because nothing is drawn, whereas AndEngine's Scene keeps it
		// to skip drawing itself under the child scene.
		child.parentScene = this;
		this.childScene = child;
		this.childModalUpdate = modalUpdate;
		this.childModalTouch = modalTouch;
	}

	/** The child scene (null if none). */
	public b_2 N() {
		return this.childScene;
	}

	/** Removes the child scene. */
	public void clearChildScene() {
		this.childScene = null;
	}

	/** Back (as AndEngine): clears this scene's child and removes this scene from its parent scene's child slot. */
	public void S() {
		clearChildScene();
		if (this.parentScene != null) {
			this.parentScene.clearChildScene();
			this.parentScene = null;
		}
	}

	// Background (state only).

	/** Background off: nothing to do (nothing is drawn). */
	public void L() {
	}

	public void a(final org.anddev.andengine.d.d.a.e background) {
		this.background = background;
	}

	public org.anddev.andengine.d.d.a.e getBackground() {
		return this.background;
	}

	// Update.

	/** Updates itself unless its child scene is modal for updates, then the child scene. */
	@Override
	protected void a(final float sec) {
		// No background is updated here, unlike AndEngine's Scene, which updates its background
		// together with itself.
		final b_2 child = this.childScene;
		if (child == null || !this.childModalUpdate) {
			super.a(sec);
		}
		if (child != null) {
			child.a_(sec);
		}
	}

	// Touch.

	/** Registers a touch area. */
	public void b(final e area) {
		this.touchAreas.add(area);
	}

	/** Unregisters a touch area. */
	public void c(final e area) {
		for (int i = 0; i < this.touchAreas.size(); i++) {
			if (this.touchAreas.get(i) == area) {
				this.touchAreas.remove(i);
				break;
			}
		}
		if (this.boundTouchArea == area) {
			this.boundTouchArea = null;
		}
	}

	/** The registered touch areas, in registration order (read-only). */
	public List<e> getTouchAreas() {
		return Collections.unmodifiableList(this.touchAreas);
	}

	public void a(final c listener) {
		this.areaTouchListener = listener;
	}

	public void a(final d listener) {
		this.sceneTouchListener = listener;
	}

	/** Touch-area binding: a consumed down binds its area, which then gets the moves and the up first. */
	public void a(final boolean enabled) {
		this.touchAreaBindingEnabled = enabled;
		if (!enabled) {
			this.boundTouchArea = null;
		}
	}

	/** Touch areas back to front (registration order, the default). */
	public void Q() {
		this.traversalBackToFront = true;
	}

	/** Touch areas front to back (the last registered first): GameScene2's prompt and panel lie over its map. */
	public void P() {
		this.traversalBackToFront = false;
	}

	/**
	 * Handles a touch in this scene's coordinates (AndEngine's order): the bound area, the child
	 * scene (modal touch stops there), the touch areas, the scene listener.
	 */
	public boolean onSceneTouchEvent(final a_2 event) {
		final boolean isDown = event.f();
		// One binding serves all pointers, whereas AndEngine's Scene keeps a separate bound area
		// for each pointer id.
		if (!isDown && this.touchAreaBindingEnabled && this.boundTouchArea != null) {
			final e bound = this.boundTouchArea;
			if (event.g() || event.e() == 3) {
				this.boundTouchArea = null;
			}
			if (dispatchAreaTouch(event, bound)) {
				return true;
			}
		}
		if (this.childScene != null) {
			if (onChildSceneTouchEvent(event)) {
				return true;
			}
			if (this.childModalTouch) {
				return false;
			}
		}
		final float x = event.b();
		final float y = event.c();
		final Object[] areas = this.touchAreas.toArray();
		final int count = areas.length;
		for (int n = 0; n < count; n++) {
			final e area = (e) areas[this.traversalBackToFront ? n : count - 1 - n];
			if (area.containsScenePoint(x, y) && dispatchAreaTouch(event, area)) {
				if (this.touchAreaBindingEnabled && isDown) {
					this.boundTouchArea = area;
				}
				return true;
			}
		}
		return onNoAreaTouched(event);
	}

	/** Passes a touch to the child scene. */
	protected boolean onChildSceneTouchEvent(final a_2 event) {
		return this.childScene.onSceneTouchEvent(event);
	}

	/** The area itself first, then the area listener. */
	protected boolean dispatchAreaTouch(final a_2 event, final e area) {
		final float[] local = area.convertSceneToLocal(event.b(), event.c());
		final float localX = local == null ? 0 : local[0];
		final float localY = local == null ? 0 : local[1];
		if (area.a(event, localX, localY)) {
			return true;
		}
		return this.areaTouchListener != null && this.areaTouchListener.a(event, area);
	}

	/** No area consumed the touch: the scene listener. */
	protected boolean onNoAreaTouched(final a_2 event) {
		return this.sceneTouchListener != null && this.sceneTouchListener.a(this, event);
	}
}
