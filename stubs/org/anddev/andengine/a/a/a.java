package org.anddev.andengine.a.a;

/** Engine stand-in (AndEngine's Sound): records plays and stops; makes no sound. */
public final class a {
	private final String source;
	private int playCount;
	private int stopCount;

	a(final String source) {
		this.source = source;
	}

	/** Called after every load (a setter whose argument was removed): nothing to do. */
	public void i() {
	}

	public void play() {
		this.playCount++;
	}

	public void stop() {
		this.stopCount++;
	}

	public int getPlayCount() {
		return this.playCount;
	}

	public int getStopCount() {
		return this.stopCount;
	}

	/** The asset path it was loaded from. */
	public String getSource() {
		return this.source;
	}
}
