package org.anddev.andengine.c.c;

/** Engine stand-in (AndEngine's RenderOptions): nothing to render. */
public final class RenderOptions {
	RenderOptions() {
	}

	/** A render option setter with its argument removed: no-op. */
	public void a() {
	}
}
