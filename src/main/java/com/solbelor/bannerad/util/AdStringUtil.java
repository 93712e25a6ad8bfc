/*
 * Null-tolerant emptiness checks. isNotEmpty is the exact negation, so a string of one space
 * counts as not empty.
 */
package com.solbelor.bannerad.util;

public final class AdStringUtil {
	/**
	 * True for null and for the empty string.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}
}
