/*
 * Builds vertex data for multi-line text. For each character of each line it writes two triangles,
 * six x/y pairs stored as raw float bits, placed by the font's metrics and the line alignment.
 * After filling the shared array it passes it to the buffer and calls e().
 */
package org.anddev.andengine.opengl.e;

import org.anddev.andengine.h.e;

public final class c extends d {
	/**
	 * Alignment chosen at construction; RIGHT and CENTER shift each line, and any other value
	 * keeps the line at x = 0.
	 */
	private final e c;

	/**
	 * 
	 * @param pCharacterCount
	 *            for initial capacity: 12 values per character (6 vertices * 2 coordinates each).
	 */
	public c(final int pCharacterCount, final e pAlignment) {
		super(4 * 3 * pCharacterCount);

		this.c = pAlignment;
	}

	/**
	 * Precondition: the capacity given to the constructor must cover the character count of all
	 * lines together, and pWidths needs an entry per line, or indexing throws.
	 */
	public final synchronized void a(final org.anddev.andengine.opengl.b.a pFont, final int pMaxWidth, final int[] pWidths, final String[] pLines) {
		final int[] bufferData = a;
		int bufferDataIndex = 0;

		final int height = pFont.b();

		int offsetY;
		int offsetX;
		String line;
		int lineCount = pLines.length;
		for (int i = 0; i < lineCount; i++) {
			line = pLines[i];
			switch (this.c) {
				case RIGHT:
					offsetX = pMaxWidth - (pWidths[i]);
					break;
				case CENTER:
					// Example: pMaxWidth 100 and a line width of 60 give 20 here and 40 for RIGHT;
					// a line wider than pMaxWidth gets a negative offset.
					offsetX = (pMaxWidth - (pWidths[i])) >> 1;
					break;
				default:
					offsetX = 0;
					break;
			}
			offsetY = i * (pFont.b() + pFont.a());

			final int topBits = Float.floatToRawIntBits(offsetY);

			org.anddev.andengine.opengl.b.d letterToDraw;
			int currentX;
			for (int j = 0, charCount = line.length(); j < charCount; j++) {
				letterToDraw = pFont.a(line.charAt(j));
				// The quad's width comes from letter.b, while offsetX advances by letter.a at the
				// end of the loop, so the two can differ.
				currentX = offsetX + letterToDraw.b;

				final int leftBits = Float.floatToRawIntBits(offsetX);
				final int rightBits = Float.floatToRawIntBits(currentX);

				final int bottomBits = Float.floatToRawIntBits(offsetY + height);

				// Top Left
				bufferData[bufferDataIndex++] = leftBits;
				bufferData[bufferDataIndex++] = topBits;
				// Bottom Left
				bufferData[bufferDataIndex++] = leftBits;
				bufferData[bufferDataIndex++] = bottomBits;
				// Bottom Right
				bufferData[bufferDataIndex++] = rightBits;
				bufferData[bufferDataIndex++] = bottomBits;

				// Bottom Right
				bufferData[bufferDataIndex++] = rightBits;
				bufferData[bufferDataIndex++] = bottomBits;
				// Top Right
				bufferData[bufferDataIndex++] = rightBits;
				bufferData[bufferDataIndex++] = topBits;
				// Top Left
				bufferData[bufferDataIndex++] = leftBits;
				bufferData[bufferDataIndex++] = topBits;

				offsetX += letterToDraw.a;
			}
		}

		final org.anddev.andengine.opengl.d.a buffer = this.b_3;
		buffer.a();
		buffer.a(bufferData);
		buffer.a();

		super.e();
	}

}
