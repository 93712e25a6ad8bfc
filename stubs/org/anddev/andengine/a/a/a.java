package org.anddev.andengine.a.a;

/** Engine stand-in (AndEngine's Sound): records plays; makes no sound. */
public final class a {
	private int playCount;

	a() {
	}

	/** Called after every load (a setter whose argument was removed): nothing to do. */
	public void i() {
	}

	public void play() {
		this.playCount++;
	}

	public int getPlayCount() {
		return this.playCount;
	}
}
