package com.solbelor.service.error;

/** Stand-in for the maker's ad-server failure. */
public class ServiceException extends Exception {
	public ServiceException(Throwable cause) {
		super(cause);
	}
}
