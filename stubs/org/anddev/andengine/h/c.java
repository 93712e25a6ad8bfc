package org.anddev.andengine.h;

/** Engine stand-in (AndEngine's Debug): logs a caught exception. */
public final class c {
	private static final String TAG = "AndEngine";

	private c() {
	}

	public static void a(final Throwable t) {
		try {
			android.util.Log.e(TAG, String.valueOf(t), t);
		} catch (final RuntimeException | LinkageError noAndroidLog) {
			// Plain JVM without the Android logging natives.
			t.printStackTrace();
		}
	}
}
