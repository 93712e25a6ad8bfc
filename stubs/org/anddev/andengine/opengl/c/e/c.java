package org.anddev.andengine.opengl.c.e;

/** Engine stand-in (AndEngine's TiledTextureRegion): a region cut into cols x rows tiles, with a current tile. */
public final class c extends a_2 {
	private final int cols;
	private final int rows;
	private int currentTile;

	public c(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width,
			final int height, final int cols, final int rows) {
		this(texture, x, y, width, height, cols, rows, sourceOf(texture, x, y, width, height));
	}

	public c(final org.anddev.andengine.opengl.c.a_2 texture, final int x, final int y, final int width,
			final int height, final int cols, final int rows, final String source) {
		super(texture, x, y, width, height, source);
		this.cols = cols;
		this.rows = rows;
	}

	/** A deep copy, including the current tile. */
	public c r() {
		final c copy = new c(h(), f(), g(), d(), e(), this.cols, this.rows, getSource());
		copy.currentTile = this.currentTile;
		return copy;
	}

	/** The current tile index. */
	public int q() {
		return this.currentTile;
	}

	/** Sets the current tile; as in AndEngine, an index outside 0..count-1 is ignored. */
	public void setCurrentTileIndex(final int index) {
		if (index >= 0 && index < getTileCount()) {
			this.currentTile = index;
		}
	}

	public int getTileCount() {
		return this.cols * this.rows;
	}

	public int getTileWidth() {
		return d() / this.cols;
	}

	public int getTileHeight() {
		return e() / this.rows;
	}

	/** Flipped horizontally: never. */
	public boolean j() {
		// Always false here; AndEngine's region returns the flag that setFlippedHorizontal sets.
		return false;
	}
}
