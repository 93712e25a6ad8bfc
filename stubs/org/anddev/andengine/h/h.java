package org.anddev.andengine.h;

import org.xml.sax.Attributes;

/** Engine stand-in (AndEngine's SAXUtils): required attributes of a parsed XML element. */
public final class h {
	private h() {
	}

	/** The attribute's value; throws IllegalArgumentException if it is missing. */
	public static String a(final Attributes attributes, final String name) {
		final String value = attributes.getValue(name);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + name + "'");
		}
		return value;
	}

	/** The attribute's value as an int; throws IllegalArgumentException if it is missing. */
	public static int c(final Attributes attributes, final String name) {
		return Integer.parseInt(a(attributes, name).trim());
	}
}
