/*
 * Device stand-in: the phone in someone's hand. Starts the game on the Phone and reads typed
 * commands from standard input, one a line, printing each answer (./play runs it).
 */
package device;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class Play {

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
				return;
			}
		}
		phone.quit();
	}
}
