package org.anddev.andengine.d.g;

/** Engine stand-in (AndEngine's Text): a text shape sized from its font's metrics. */
public class b extends org.anddev.andengine.d.e.b {
	private final org.anddev.andengine.opengl.b.a font;
	private String text;

	public b(final float x, final float y, final org.anddev.andengine.opengl.b.a font, final String text) {
		super(x, y, widthOf(font, text), heightOf(font, text));
		this.font = font;
		this.text = text;
	}

	/** The text shown. */
	public String getText() {
		return this.text;
	}

	/** Replaces the text and resizes to it. */
	protected void updateText(final String text) {
		this.text = text;
		h(widthOf(this.font, text));
		i(heightOf(this.font, text));
	}

	/** The widest line: the sum of the letters' advances. */
	static float widthOf(final org.anddev.andengine.opengl.b.a font, final String text) {
		int widest = 0;
		for (final String line : lines(text)) {
			int width = 0;
			for (int i = 0; i < line.length(); i++) {
				width += font.a(line.charAt(i)).a;
			}
			widest = Math.max(widest, width);
		}
		return widest;
	}

	/** Lines times line height, plus the gaps between lines. */
	static float heightOf(final org.anddev.andengine.opengl.b.a font, final String text) {
		final int lines = lines(text).length;
		return lines * font.b() + (lines - 1) * font.a();
	}

	private static String[] lines(final String text) {
		return (text == null ? "" : text).split("\n", -1);
	}
}
