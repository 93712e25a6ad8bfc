package org.anddev.andengine.c.b.c;

/** Engine stand-in (AndEngine's TimerHandler): calls back once the seconds passed; again each period if auto-reset. */
public final class b implements org.anddev.andengine.c.b.b_2 {
	private final float seconds;
	private final boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean triggered;

	public b(final float seconds, final boolean autoReset, final a callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public void a_(final float sec) {
		if (this.autoReset) {
			this.elapsed += sec;
			// A period of zero or less fires the callback once per update here; AndEngine's
			// TimerHandler has no such branch.
			if (this.seconds <= 0) {
				this.elapsed = 0;
				this.callback.a();
				return;
			}
			while (this.elapsed >= this.seconds) {
				this.elapsed -= this.seconds;
				this.callback.a();
			}
		} else if (!this.triggered) {
			this.elapsed += sec;
			if (this.elapsed >= this.seconds) {
				this.triggered = true;
				this.callback.a();
			}
		}
	}

	public void b_() {
		this.triggered = false;
		this.elapsed = 0;
	}
}
