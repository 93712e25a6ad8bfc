/*
 * Shared global logger, a ConsoleLogger by default, which callers may replace.
 */
package com.solbelor.log;

public final class LoggerHolder {
	public static Logger logger = new ConsoleLogger();
}
