/*
 * Lazily loads fonts, textures, tiled textures, texture lists, music and sounds through the
 * engine, and reports each load to an optional listener. Each loader takes the caller's current
 * reference and builds a resource only when it is null; otherwise it returns the existing one.
 * Callers therefore pass their cached field and store the result. The unload methods hand textures
 * back to the engine's j() object.
 */
package org.obvorio.anddev.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.f_2;

/**
 * 加载游戏资源
 */
public final class ResourceLoader {
	/**
	 * Null disables progress callbacks; when set, the listener receives the asset path after each
	 * reported load.
	 */
	public static ResourceLoadListener loadListener = null;

	public static org.anddev.andengine.opengl.b.a loadFont(org.anddev.andengine.opengl.b.a font, String name, int size,
			int color) {
		// Uses a 512 by 512 texture for the glyphs.
		return loadFont(font, 512, 512, name, size, color);
	}

	public static org.anddev.andengine.opengl.b.a loadFont(org.anddev.andengine.opengl.b.a font, int width, int height,
			String name, int size, int color) {
		if (font == null) {
			final a_2 texture = new a_2(width, height, f_2.e);
			font = org.anddev.andengine.opengl.b.b.a(texture, GameManager.getInstance().getContext(), "fonts/" + name,
					size, color);
			// The texture goes to j() and the font to k() of the engine before the listener is
			// told.
			GameManager.getInstance().getEngine().j().a(texture);
			GameManager.getInstance().getEngine().k().a(font);
			if (loadListener != null) {
				loadListener.onResourceLoaded("fonts/" + name);
			}
		}
		return font;
	}

	public static org.anddev.andengine.opengl.c.e.b loadTexture(org.anddev.andengine.opengl.c.e.b texture, int width,
			int height, String tName, boolean progress) {
		if (texture == null) {
			final a_2 background = new a_2(width, height, f_2.e);
			texture = org.anddev.andengine.opengl.c.a.a.b.a(background, GameManager.getInstance().getContext(), tName);
			GameManager.getInstance().getEngine().j().a(background);
			// Reports only when progress is true; loadTiledTexture never reports.
			if (loadListener != null && progress) {
				loadListener.onResourceLoaded(tName);
			}
		}
		return texture;
	}

	public static org.anddev.andengine.opengl.c.e.c loadTiledTexture(org.anddev.andengine.opengl.c.e.c texture,
			int width, int height, String tName, int col, int row) {
		if (texture == null) {
			final a_2 background = new a_2(width, height, f_2.e);
			texture = org.anddev.andengine.opengl.c.a.a.b.a(background, GameManager.getInstance().getContext(), tName,
					col, row);
			GameManager.getInstance().getEngine().j().a(background);
		}
		return texture;
	}

	public static ArrayList loadTextures(ArrayList texturearray, String path, String name, boolean progress) {
		if (texturearray == null) {
			texturearray = new ArrayList();
			try {
				final org.anddev.andengine.e.b.a.a.a.a.a_2 resource = (new org.anddev.andengine.e.b.a.a.a.a.b(
						GameManager.getInstance().getContext(), path)).a(GameManager.getInstance().getContext(), name);
				final org.anddev.andengine.opengl.c.a_2 texture1 = resource.a();
				// Element 0 is the texture and element 1 is the value of resource.b();
				// unloadTextures depends on this order.
				texturearray.add(texture1);
				texturearray.add(resource.b());
				GameManager.getInstance().getEngine().j().a(texture1);
			} catch (final org.anddev.andengine.e.b.a.a.a.a.a.a e) {
				// On failure the error is logged and an empty, non-null list is returned, so a
				// later call with that list does not retry; the listener is still notified.
				org.anddev.andengine.h.c.a(e);
			}
			if (loadListener != null && progress) {
				loadListener.onResourceLoaded(path + name);
			}
		}
		return texturearray;
	}

	public static org.anddev.andengine.a.b.a loadMusic(org.anddev.andengine.a.b.a mfx, String tName) {
		if (mfx == null) {
			try {
				mfx = org.anddev.andengine.a.b.b.a(GameManager.getInstance().getEngine().h(),
						GameManager.getInstance().getContext(), "mfx/" + tName);
			} catch (final IOException e) {
				// On failure mfx stays null, and the listener is still notified.
				org.anddev.andengine.h.c.a(e);
			}
			if (loadListener != null) {
				loadListener.onResourceLoaded("mfx/" + tName);
			}
		}
		return mfx;
	}

	public static org.anddev.andengine.a.a.a loadSound(org.anddev.andengine.a.a.a sound, String tName) {
		if (sound == null) {
			try {
				sound = org.anddev.andengine.a.a.b.a(GameManager.getInstance().getEngine().i(),
						GameManager.getInstance().getContext(), "mfx/" + tName);
				sound.i();
			} catch (final IOException e) {
				org.anddev.andengine.h.c.a(e);
			}
			if (loadListener != null) {
				loadListener.onResourceLoaded("mfx/" + tName);
			}
		}
		return sound;
	}

	public static void unloadTexture(final org.anddev.andengine.opengl.c.e.a_2 texture) {
		if (texture != null) {
			// Unloads the object returned by texture.h(), wrapped in a one-element array.
			GameManager.getInstance().getEngine().j().a(new org.anddev.andengine.opengl.c.a_2[]{texture.h()});
		}
	}

	public static void unloadTextures(final List texturearray) {
		if (texturearray != null) {
			// Only element 0 is unloaded.
			final org.anddev.andengine.opengl.c.a_2 texture2 = (org.anddev.andengine.opengl.c.a_2) texturearray.get(0);
			GameManager.getInstance().getEngine().j().a(new org.anddev.andengine.opengl.c.a_2[]{texture2});
		}
	}
}
