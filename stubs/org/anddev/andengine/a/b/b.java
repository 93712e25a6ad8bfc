package org.anddev.andengine.a.b;

import android.content.Context;

import java.io.IOException;

/** Engine stand-in (AndEngine's MusicFactory): needs no file. */
public final class b {
	private b() {
	}

	public static a a(final c manager, final Context context, final String assetPath) throws IOException {
		// Ignores all three arguments and never throws, unlike AndEngine's MusicFactory, which
		// opens the asset file.
		return new a();
	}
}
