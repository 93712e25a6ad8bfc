/*
 * Logging contract: a source class followed by any number of values.
 */
package com.solbelor.log;

public interface Logger {
	public void log(Class obj, Object... content);
}
