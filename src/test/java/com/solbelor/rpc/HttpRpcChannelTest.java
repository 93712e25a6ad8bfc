/*
 * Serves HTTP on a free loopback port, points the base URL property at it and checks what
 * HttpRpcChannel sends and returns; the server thread leaves the request's method, path and body
 * in fields the tests then read.
 */
package com.solbelor.rpc;

import static org.junit.Assert.assertEquals;

import com.solbelor.service.config.RpcConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** HttpRpcChannel posts a call to the configured base URL (here a local server) and returns the answer's body. */
public class HttpRpcChannelTest {
	private HttpServer server;
	private String method, path, body;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system choose a free port, which is read back through getAddress for the
		// base URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::answer);
		server.start();
		// Ending in /rpc/ makes the asserted path /rpc/echo the base path followed by the
		// procedure name.
		System.setProperty("solbelor.rpc.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/rpc/");
	}

	private void answer(HttpExchange exchange) throws IOException {
		method = exchange.getRequestMethod();
		path = exchange.getRequestURI().getPath();
		body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		byte[] out = ("answer:" + body).getBytes(StandardCharsets.UTF_8);
		// Paths ending in /fail answer 500 for failsOnANon200Answer; any other path gets 200 and
		// its body echoed.
		exchange.sendResponseHeaders(path.endsWith("/fail") ? 500 : 200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("solbelor.rpc.baseUrl");
	}

	@Test
	public void postsToTheBaseUrlAndReturnsTheBody() {
		// The é checks that the body survives as UTF-8 both ways.
		String answer = new HttpRpcChannel(new RpcConfig()).call("echo", "{\"n\":\"é\"}");
		assertEquals("answer:{\"n\":\"é\"}", answer);
		assertEquals("POST", method);
		assertEquals("/rpc/echo", path);
	}

	@Test(expected = IOException.class)
	public void failsOnANon200Answer() {
		new HttpRpcChannel(new RpcConfig()).call("fail", "x");
	}
}
