package org.anddev.andengine.a.b;

/** Engine stand-in (AndEngine's Music): records play/pause state; makes no sound. */
public final class a {
	private boolean playing;

	a() {
	}

	/** Pause (called in leave hooks and on every menu update). */
	public void h() {
		this.pause();
	}

	public void play() {
		this.playing = true;
	}

	public void pause() {
		this.playing = false;
	}

	public boolean isPlaying() {
		return this.playing;
	}
}
