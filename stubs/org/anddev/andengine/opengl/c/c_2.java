package org.anddev.andengine.opengl.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Engine stand-in (AndEngine's Texture): an image asset of known size. A texture pack names its
 * regions here, so a region later cut at the same bounds (e.g. a TiledTextureRegion built from
 * a pack region's x/y/w/h) reports the pack region's source.
 */
public final class c_2 implements a_2 {
	private final String source;
	private final int width;
	private final int height;
	private final Map<String, String> regionSources = new HashMap<>();

	public c_2(final String source, final int width, final int height) {
		this.source = source;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	/** Remembers the source of the region at these bounds (the first one named wins). */
	public void nameRegion(final int x, final int y, final int width, final int height, final String regionSource) {
		this.regionSources.putIfAbsent(x + "," + y + "," + width + "," + height, regionSource);
	}

	/** The source of a region at these bounds: a named region's source, else the image asset path. */
	public String regionSource(final int x, final int y, final int width, final int height) {
		final String named = this.regionSources.get(x + "," + y + "," + width + "," + height);
		return named != null ? named : this.source;
	}
}
