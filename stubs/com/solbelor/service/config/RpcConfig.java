package com.solbelor.service.config;

/**
 * Stand-in for the maker's RPC settings. The base URL is a setting, the system property
 * "solbelor.rpc.baseUrl"; it defaults to this machine (loopback).
 */
public class RpcConfig {
	public String getBaseUrl() {
		return System.getProperty("solbelor.rpc.baseUrl", "http://127.0.0.1:8080/");
	}

	public String getCharset() {
		return "UTF-8";
	}

	public String getContentType() {
		return "application/json";
	}
}
