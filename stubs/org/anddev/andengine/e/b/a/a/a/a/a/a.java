/*
 * Checked exception carrying a message and an optional cause.
 */
package org.anddev.andengine.e.b.a.a.a.a.a;

/** Engine stand-in (AndEngine's TexturePackParseException). */
public class a extends Exception {

	public a(final String message) {
		super(message);
	}

	public a(final String message, final Throwable cause) {
		super(message, cause);
	}
}
