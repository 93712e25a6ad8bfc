package com.solbelor.common.server.model;

import java.util.List;

/** Stand-in for the maker's model of the first page's banner. */
public class AdInfo {
	public int version, imageCount;
	public List<String> imageUrls;
	public String marketLink, fullMarketLink, httpLink;
}
