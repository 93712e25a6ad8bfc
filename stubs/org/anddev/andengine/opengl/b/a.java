package org.anddev.andengine.opengl.b;

/**
 * Engine stand-in (AndEngine's Font): a monospaced font whose metrics derive from the size alone:
 * every character advances (and is as wide as) round(0.6 * size), a line is ceil(size) high and
 * lines have no extra gap.
 */
public final class a {
	private final int advance;
	private final int lineHeight;

	/**
	 * The source and color are not kept; AndEngine's font draws its glyphs in the given color.
	 */
	public a(final String source, final float size, final int color) {
		this.advance = Math.max(1, Math.round(size * 0.6f));
		this.lineHeight = Math.max(1, (int) Math.ceil(size));
	}

	/** Line gap. */
	public int a() {
		return 0;
	}

	/** Line height. */
	public int b() {
		return this.lineHeight;
	}

	/** The letter for a character: the same fixed advance and width for every character. */
	public d a(final char character) {
		return new d(this.advance, this.advance);
	}
}
