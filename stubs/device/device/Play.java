/*
 * Device stand-in: the phone in someone's hand. Starts the game on the Phone and reads typed
 * commands from standard input, one a line, printing each answer (./play runs it).
 */
package device;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public final class Play {

	/** The phone's saved preferences, kept from one ./play run to the next. */
	private static final File SAVED = new File("target/phone-prefs.ser");

	public static void main(final String[] args) {
		final Result result = JUnitCore.runClasses(Play.class);
		for (final Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** The session: not a test, it runs only when main asks. */
	@Test
	public void session() throws Exception {
		restore();
		final Phone phone = new Phone().start();
		System.out.println("the game is on; " + Phone.HELP);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			final String answer = phone.run(line);
			if (!answer.isEmpty()) {
				System.out.println(answer);
			}
			System.out.flush();
			if (answer.equals("bye")) {
				break;
			}
		}
		phone.quit();
		save();
	}

	/** Puts back what the last run saved, then lets the app read its settings again as a new start. */
	@SuppressWarnings("unchecked")
	private static void restore() throws Exception {
		if (!SAVED.exists()) {
			return;
		}
		final Application app = RuntimeEnvironment.getApplication();
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(SAVED))) {
			for (final Map.Entry<String, Map<String, Object>> file : ((Map<String, Map<String, Object>>) in.readObject()).entrySet()) {
				final SharedPreferences.Editor editor = app.getSharedPreferences(file.getKey(), 0).edit();
				for (final Map.Entry<String, Object> e : file.getValue().entrySet()) {
					final Object v = e.getValue();
					if (v instanceof Boolean) {
						editor.putBoolean(e.getKey(), (Boolean) v);
					} else if (v instanceof Integer) {
						editor.putInt(e.getKey(), (Integer) v);
					} else if (v instanceof Long) {
						editor.putLong(e.getKey(), (Long) v);
					} else if (v instanceof Float) {
						editor.putFloat(e.getKey(), (Float) v);
					} else {
						editor.putString(e.getKey(), String.valueOf(v));
					}
				}
				editor.commit();
			}
		}
		app.onCreate();
	}

	private static void save() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		final Map<String, Map<String, Object>> all = new HashMap<>();
		final String[] files = new File(app.getDataDir(), "shared_prefs").list();
		for (final String file : files == null ? new String[0] : files) {
			final String name = file.replaceFirst("\\.xml$", "");
			all.put(name, new HashMap<>(app.getSharedPreferences(name, 0).getAll()));
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(SAVED))) {
			out.writeObject(all);
		}
	}
}
