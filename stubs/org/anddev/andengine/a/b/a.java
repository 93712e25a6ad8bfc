package org.anddev.andengine.a.b;

/** Engine stand-in (AndEngine's Music): records play/pause/stop state; makes no sound. */
public final class a {
	private final String source;
	private boolean playing;
	private boolean looping;
	private int playCount;

	a(final String source) {
		this.source = source;
	}

	/** Pause (called in leave hooks and on every menu update). */
	public void h() {
		this.pause();
	}

	public void play() {
		this.playing = true;
		this.playCount++;
	}

	public void pause() {
		this.playing = false;
	}

	public void resume() {
		this.playing = true;
	}

	public void stop() {
		this.playing = false;
	}

	public boolean isPlaying() {
		return this.playing;
	}

	public void setLooping(final boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return this.looping;
	}

	public int getPlayCount() {
		return this.playCount;
	}

	/** The asset path it was loaded from. */
	public String getSource() {
		return this.source;
	}
}
