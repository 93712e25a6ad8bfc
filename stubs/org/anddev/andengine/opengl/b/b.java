package org.anddev.andengine.opengl.b;

import android.content.Context;

import java.io.IOException;

/** Engine stand-in (AndEngine's FontFactory): makes a Font from a font asset. */
public final class b {
	private b() {
	}

	/**
	 * Opens the asset to check it exists (nothing is rendered). A missing asset throws
	 * IllegalStateException, since the caller (ResourceLoader.loadFont) catches nothing.
	 */
	public static a a(final org.anddev.andengine.opengl.c.a.a.a_2 atlas, final Context context, final String path,
			final float size, final int color) {
		try {
			context.getAssets().open(path).close();
		} catch (final IOException e) {
			throw new IllegalStateException("Font asset cannot be opened: " + path, e);
		}
		// The atlas is ignored, while AndEngine's font draws its glyphs into that texture.
		return new a(path, size, color);
	}
}
