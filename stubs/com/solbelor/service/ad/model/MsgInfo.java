package com.solbelor.service.ad.model;

/** Stand-in for the maker's model of a message notice. */
public class MsgInfo {
	public String description, downloadPackage, httpLink, ownerPackage, title;
	public int version;
}
