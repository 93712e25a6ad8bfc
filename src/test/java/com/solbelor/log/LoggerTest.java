/*
 * Checks the line shape AbstractLogger.format builds, and that LoggerHolder's default logger
 * prints that shape to a captured System.err.
 */
package com.solbelor.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The logging library tags each line with the class name and writes it to standard error by default. */
public class LoggerTest {
	@Test
	public void formatsTaggedLines() {
		assertEquals("[LoggerTest]:x", AbstractLogger.format(LoggerTest.class, "x"));
		// Two arguments are each followed by a space, while a single argument (x above) gets none.
		assertEquals("[LoggerTest]:a 1 ", AbstractLogger.format(LoggerTest.class, "a", 1));
		assertEquals("[LoggerTest]:", AbstractLogger.format(LoggerTest.class));
	}

	@Test
	public void defaultLoggerWritesOneLineToStandardError() {
		assertTrue(LoggerHolder.logger instanceof ConsoleLogger);
		// System.err is swapped for a buffer and put back in finally, so other tests still print
		// normally even if log throws.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			LoggerHolder.logger.log(LoggerTest.class, "getIMEI error", "denied");
		} finally {
			System.setErr(err);
		}
		assertEquals("[LoggerTest]:getIMEI error denied " + System.lineSeparator(), captured.toString());
	}
}
