/*
 * Logger that prints each formatted entry to standard error.
 */
package com.solbelor.log;

public final class ConsoleLogger extends AbstractLogger {
	@Override
	public final void write(Class obj, Object... content) {
		System.err.println(AbstractLogger.format(obj, content));
	}
}
