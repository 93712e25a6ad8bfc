/*
 * Base logger: log hands its arguments to the subclass's write, and format builds the line.
 */
package com.solbelor.log;

public abstract class AbstractLogger implements Logger {
	@Override
	public final void log(Class obj, Object... content) {
		this.write(obj, content);
	}

	private static String prefix(Class obj) {
		return "[" + obj.getSimpleName() + "]:";
	}

	/**
	 * One item gives prefix plus item; otherwise each item is followed by a space, so (Foo.class,
	 * "a", "b") gives "[Foo]:a b " and no items give "[Foo]:".
	 */
	public static String format(Class obj, Object... content) {
		if (content.length == 1) {
			return prefix(obj) + content[0];
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(prefix(obj));
			for (Object item : content) {
				sb.append(item).append(' ');
			}

			return sb.toString();
		}
	}

	protected abstract void write(Class obj, Object... content);
}
