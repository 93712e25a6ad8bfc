package com.solbelor.common.exception;

/** Stand-in for the maker's banner-fetch failure. */
public class AdException extends Exception {
	public AdException(Throwable cause) {
		super(cause);
	}
}
