package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.c.e.c;

/**
 * Engine stand-in (AndEngine's BitmapTextureAtlasTextureRegionFactory): regions sized to a PNG
 * asset, read from its IHDR header. Asset paths are used as given (no base path). A missing or
 * non-PNG asset throws IllegalStateException, since ResourceLoader catches nothing here.
 */
public final class b {
	private b() {
	}

	/** A region covering the whole image. */
	public static org.anddev.andengine.opengl.c.e.b a(final a_2 atlas, final Context context, final String asset) {
		final int[] size = imageSize(context, asset);
		// Every region starts at 0,0, so regions of one atlas overlap; AndEngine's factory places
		// each at the atlas position its caller passes.
		return new org.anddev.andengine.opengl.c.e.b(atlas, 0, 0, size[0], size[1], asset);
	}

	/** A tiled region covering the whole image, cut into cols x rows tiles. */
	public static c a(final a_2 atlas, final Context context, final String asset, final int cols, final int rows) {
		final int[] size = imageSize(context, asset);
		return new c(atlas, 0, 0, size[0], size[1], cols, rows, asset);
	}

	private static int[] imageSize(final Context context, final String asset) {
		try (InputStream in = context.getAssets().open(asset)) {
			return readPngSize(in);
		} catch (final IOException e) {
			throw new IllegalStateException("Image asset cannot be read: " + asset + " (" + e.getMessage() + ")", e);
		}
	}

	/** {width, height} from a PNG stream's IHDR chunk; IOException if it isn't a PNG. */
	public static int[] readPngSize(final InputStream in) throws IOException {
		final DataInputStream data = new DataInputStream(in);
		final long signature = data.readLong();
		data.readInt(); // IHDR chunk length
		final int type = data.readInt();
		if (signature != 0x89504E470D0A1A0AL || type != 0x49484452) { // "\x89PNG\r\n\x1a\n", "IHDR"
			throw new IOException("not a PNG image");
		}
		return new int[] {data.readInt(), data.readInt()};
	}
}
