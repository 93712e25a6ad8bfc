package org.anddev.andengine.e.b.a.a.a.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Engine stand-in (AndEngine's TexturePackLoader): reads a texture pack XML from the assets.
 *
 * The asset is assetBasePath + xmlName (e.g. "gfx/" + "menu.xml"); the format is
 * <pre>
 * &lt;texture file="menu.png" width="1024" height="512"&gt;
 *     &lt;region id="0" x="0" y="0" width="120" height="60"/&gt;
 *     ...
 * &lt;/texture&gt;
 * </pre>
 * file is the image, relative to assetBasePath; it must exist. width/height are the image size; when
 * left out they are read from the PNG header. Every region needs id, x, y, width, height (ints); ids
 * must be unique and regions must lie inside the image. Any violation throws the parse exception.
 * A region's source is "assetBasePath + xmlName#id".
 */
public final class b {
	private final Context context;
	private final String assetBasePath;

	public b(final Context context, final String assetBasePath) {
		this.context = context;
		this.assetBasePath = assetBasePath == null ? "" : assetBasePath;
	}

	public a_2 a(final Context context, final String xmlName) throws org.anddev.andengine.e.b.a.a.a.a.a.a {
		final Context ctx = context != null ? context : this.context;
		final String asset = this.assetBasePath + xmlName;
		final Handler handler = new Handler(ctx, asset);
		try (InputStream in = ctx.getAssets().open(asset)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		} catch (final IOException | SAXException | javax.xml.parsers.ParserConfigurationException e) {
			throw new org.anddev.andengine.e.b.a.a.a.a.a.a("Texture pack " + asset + ": " + e.getMessage(), e);
		}
		if (handler.pack == null) {
			throw new org.anddev.andengine.e.b.a.a.a.a.a.a("Texture pack " + asset + ": no <texture> element");
		}
		return handler.pack;
	}

	private final class Handler extends DefaultHandler {
		private final Context context;
		private final String asset;
		private org.anddev.andengine.opengl.c.c_2 texture;
		private h library;
		a_2 pack;

		Handler(final Context context, final String asset) {
			this.context = context;
			this.asset = asset;
		}

		@Override
		public void startElement(final String uri, final String localName, final String qName, final Attributes attributes)
				throws SAXException {
			final String name = localName == null || localName.isEmpty() ? qName : localName;
			if ("texture".equals(name)) {
				final String image = b.this.assetBasePath + required(attributes, "file");
				final int[] size;
				try (InputStream in = this.context.getAssets().open(image)) {
					size = attributes.getValue("width") == null || attributes.getValue("height") == null
							? org.anddev.andengine.opengl.c.a.a.b.readPngSize(in)
							: new int[] {number(attributes, "width"), number(attributes, "height")};
				} catch (final IOException e) {
					throw new SAXException("texture image " + image + " cannot be read: " + e.getMessage());
				}
				this.texture = new org.anddev.andengine.opengl.c.c_2(image, size[0], size[1]);
				this.library = new h(this.asset);
				this.pack = new a_2(this.texture, this.library);
			} else if ("region".equals(name)) {
				if (this.texture == null) {
					throw new SAXException("<region> outside <texture>");
				}
				final int id = number(attributes, "id");
				final int x = number(attributes, "x");
				final int y = number(attributes, "y");
				final int width = number(attributes, "width");
				final int height = number(attributes, "height");
				if (x < 0 || y < 0 || width <= 0 || height <= 0 || x + width > this.texture.getWidth()
						|| y + height > this.texture.getHeight()) {
					throw new SAXException("region " + id + " lies outside the " + this.texture.getWidth() + "x"
							+ this.texture.getHeight() + " image");
				}
				if (this.library.contains(id)) {
					throw new SAXException("duplicate region id " + id);
				}
				final i region = new i(this.texture, x, y, width, height, id, this.asset);
				this.library.put(region);
				this.texture.nameRegion(x, y, width, height, region.getSource());
			}
		}

		private String required(final Attributes attributes, final String name) throws SAXException {
			final String value = attributes.getValue(name);
			if (value == null) {
				throw new SAXException("missing attribute " + name);
			}
			return value;
		}

		private int number(final Attributes attributes, final String name) throws SAXException {
			final String value = required(attributes, name);
			try {
				return Integer.parseInt(value.trim());
			} catch (final NumberFormatException e) {
				throw new SAXException("attribute " + name + "=\"" + value + "\" is not an integer");
			}
		}
	}
}
