/*
 * Hands each start element of level stream to the loader registered for its tag; unregistered tags
 * are skipped, parser errors rethrown as IOException.
 */
package org.anddev.andengine.g;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Engine stand-in (AndEngine's LevelLoader): SAX-parses a level asset and hands each start element
 * to the loader registered for its name.
 */
public final class a {
	private final Map<String, b> loaders = new HashMap<>();

	public a() {
	}

	public void a(final String tag, final b loader) {
		this.loaders.put(tag, loader);
	}

	public void a(final Context context, final String assetPath) throws IOException {
		try (InputStream in = context.getAssets().open(assetPath)) {
			this.load(in);
		}
	}

	/** Parses a level document from a stream. */
	public void load(final InputStream in) throws IOException {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String uri, final String localName, final String qName,
						final Attributes attributes) {
					final String name = localName == null || localName.isEmpty() ? qName : localName;
					final b loader = a.this.loaders.get(name);
					if (loader != null) {
						loader.a(attributes);
					}
				}
			});
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}
}
