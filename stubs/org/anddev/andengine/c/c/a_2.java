package org.anddev.andengine.c.c;

/** Engine stand-in (AndEngine's EngineOptions): the camera and no-op options. */
public final class a_2 {
	private final org.anddev.andengine.c.a.b camera;
	private final TouchOptions touchOptions = new TouchOptions();
	private final RenderOptions renderOptions = new RenderOptions();

	public a_2(final b orientation, final org.anddev.andengine.c.c.a.b resolutionPolicy,
			final org.anddev.andengine.c.a.b camera) {
		this.camera = camera;
	}

	/** An option setter with its argument removed: no-op. */
	public void i() {
	}

	/** An option setter with its argument removed: no-op. */
	public void k() {
	}

	/** Touch options. */
	public TouchOptions b() {
		return this.touchOptions;
	}

	/** Render options. */
	public RenderOptions a() {
		return this.renderOptions;
	}

	public org.anddev.andengine.c.a.b getCamera() {
		return this.camera;
	}
}
