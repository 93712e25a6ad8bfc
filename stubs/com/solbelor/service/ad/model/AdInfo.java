package com.solbelor.service.ad.model;

/** Stand-in for the maker's model of one cross-promotion ad. */
public class AdInfo {
	public String packageName, link, altLink, iconUrl, imageUrl, title, description;
}
