package org.anddev.andengine.d.g;

/** Engine stand-in (AndEngine's ChangeableText): a text whose string can be replaced. */
public class a extends b {

	public a(final org.anddev.andengine.opengl.b.a font, final String text) {
		this(font, text, text == null ? 0 : text.length());
	}

	public a(final org.anddev.andengine.opengl.b.a font, final String text, final int maxCharacters) {
		// maxCharacters is ignored; AndEngine's ChangeableText is limited by it.
		super(0, 0, font, text);
	}

	/** Sets the text (and resizes to it). */
	public void a(final String text) {
		updateText(text);
	}
}
