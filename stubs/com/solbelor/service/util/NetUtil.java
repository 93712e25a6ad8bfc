package com.solbelor.service.util;

/** Stand-in for the maker's network helper. */
public final class NetUtil {
	/** True for an http or https link. */
	public static boolean isValid(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://"));
	}
}
