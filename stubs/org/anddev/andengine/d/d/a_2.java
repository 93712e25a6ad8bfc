package org.anddev.andengine.d.d;

/**
 * Engine stand-in (AndEngine's CameraScene): a scene in camera coordinates (0..width, 0..height
 * of the camera), whatever the camera's centre and zoom.
 */
public class a_2 extends b_2 {
	private org.anddev.andengine.c.a.b camera;

	public a_2(final org.anddev.andengine.c.a.b camera) {
		this.camera = camera;
	}

	/** The camera whose coordinates this scene uses. */
	public org.anddev.andengine.c.a.b getSceneCamera() {
		return this.camera;
	}

	/** Sets the camera (a HUD gets it from Camera.a(hud)). */
	public void attachCamera(final org.anddev.andengine.c.a.b camera) {
		this.camera = camera;
	}

	/** Converts the scene-space event into camera coordinates, and back if it was not consumed. */
	@Override
	public boolean onSceneTouchEvent(final org.anddev.andengine.f.a.a_2 event) {
		if (this.camera == null) {
			return false;
		}
		this.camera.convertSceneToCameraTouchEvent(event);
		if (super.onSceneTouchEvent(event)) {
			return true;
		}
		this.camera.convertCameraToSceneTouchEvent(event);
		return false;
	}

	/** A camera-scene child gets scene coordinates (it converts them itself); others get this scene's. */
	@Override
	protected boolean onChildSceneTouchEvent(final org.anddev.andengine.f.a.a_2 event) {
		if (N() instanceof org.anddev.andengine.d.d.a_2 && this.camera != null) {
			this.camera.convertCameraToSceneTouchEvent(event);
			final boolean result = super.onChildSceneTouchEvent(event);
			this.camera.convertSceneToCameraTouchEvent(event);
			return result;
		}
		return super.onChildSceneTouchEvent(event);
	}
}
