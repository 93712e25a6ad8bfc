package org.anddev.andengine.d.f;

/**
 * Engine stand-in (AndEngine's AnimatedSprite): a tiled sprite whose current tile lives in its
 * TiledTextureRegion, with frame animation advanced by the update's seconds.
 */
public class a extends org.anddev.andengine.d.c.a {
	/** Loop count meaning "forever". */
	private static final int LOOP_FOREVER = -1;

	private final org.anddev.andengine.opengl.c.e.c region;
	private boolean animationRunning;
	private long[] frameDurations;
	private int firstTile;
	private int frameCount;
	private long animationDuration;
	private long animationProgress;
	private int initialLoopCount;
	private int loopCount;
	private b animationListener;

	/** Sized to one tile. */
	public a(final float x, final float y, final org.anddev.andengine.opengl.c.e.c region) {
		this(x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	public a(final float x, final float y, final float width, final float height,
			final org.anddev.andengine.opengl.c.e.c region) {
		super(x, y, width, height);
		this.region = region;
	}

	/** The tiled region (it holds the current tile). */
	public org.anddev.andengine.opengl.c.e.c O() {
		return this.region;
	}

	/** Stops a running animation and shows this tile. */
	public void e(final int tileIndex) {
		M();
		this.region.setCurrentTileIndex(tileIndex);
	}

	/** Animates all tiles, each for ms milliseconds, looping or once. */
	public void a(final long msPerFrame, final boolean loop) {
		startAnimation(uniform(msPerFrame), 0, loop ? LOOP_FOREVER : 0, null);
	}

	/** Animates all tiles once, each for ms milliseconds, then calls the listener. */
	public void a(final long msPerFrame, final b listener) {
		startAnimation(uniform(msPerFrame), 0, 0, listener);
	}

	/** Animates tiles first..last with the given durations (ms), looping forever. */
	public void a(final long[] durations, final int first, final int last) {
		startAnimation(slice(durations, first, last), first, LOOP_FOREVER, null);
	}

	/**
	 * Animates tiles first..last; as in AndEngine, loopCount is the number of repeats after the
	 * first run (0 plays once, 1 twice); then calls the listener.
	 */
	public void a(final long[] durations, final int first, final int last, final int loopCount, final b listener) {
		startAnimation(slice(durations, first, last), first, loopCount, listener);
	}

	/** Whether an animation runs. */
	public boolean L() {
		return this.animationRunning;
	}

	/** Stops the animation (the tile stays). */
	public void M() {
		this.animationRunning = false;
	}

	private long[] uniform(final long ms) {
		final long[] durations = new long[Math.max(1, this.region.getTileCount())];
		java.util.Arrays.fill(durations, ms);
		return durations;
	}

	private static long[] slice(final long[] durations, final int first, final int last) {
		final int count = last - first + 1;
		if (count <= 0) {
			throw new IllegalArgumentException("last tile before first tile");
		}
		if (durations.length != count) {
			throw new IllegalArgumentException("frame durations must match the tile count");
		}
		return durations.clone();
	}

	private void startAnimation(final long[] durations, final int first, final int loopCount, final b listener) {
		this.frameDurations = durations;
		this.frameCount = durations.length;
		this.firstTile = first;
		long total = 0;
		for (final long d : durations) {
			total += d * 1000000L;
		}
		this.animationDuration = total;
		this.animationProgress = 0;
		this.initialLoopCount = loopCount;
		this.loopCount = loopCount;
		this.animationListener = listener;
		this.animationRunning = true;
	}

	@Override
	protected void a(final float sec) {
		super.a(sec);
		if (!this.animationRunning) {
			return;
		}
		this.animationProgress += (long) (sec * 1000000000L);
		if (this.animationProgress > this.animationDuration) {
			this.animationProgress = this.animationDuration <= 0 ? 0 : this.animationProgress % this.animationDuration;
			if (this.initialLoopCount != LOOP_FOREVER) {
				this.loopCount--;
			}
		}
		if (this.initialLoopCount == LOOP_FOREVER || this.loopCount >= 0) {
			this.region.setCurrentTileIndex(this.firstTile + currentFrame());
		} else {
			this.animationRunning = false;
			if (this.animationListener != null) {
				this.animationListener.a(this);
			}
		}
	}

	private int currentFrame() {
		long elapsed = 0;
		for (int i = 0; i < this.frameCount; i++) {
			elapsed += this.frameDurations[i] * 1000000L;
			if (elapsed > this.animationProgress) {
				return i;
			}
		}
		return this.frameCount - 1;
	}
}
