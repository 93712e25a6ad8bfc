package com.solbelor.service.ad.model;

/** Stand-in for the maker's model of an upgrade notice. */
public class UpgradeInfo {
	public String description, downloadPackage, httpLink, marketLink, ownerPackage, title;
	public boolean forceUpgrade;
	public int upVersion;
}
