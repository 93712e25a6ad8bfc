package com.solbelor.service;

/** Stand-in for the maker's RPC transport interface: sends a call's content, returns the answer. */
public interface RpcChannel {
	String call(String procName, String content);
}
