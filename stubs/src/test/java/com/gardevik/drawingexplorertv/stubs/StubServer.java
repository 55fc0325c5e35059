package com.gardevik.drawingexplorertv.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (service.example, stats.example, update.example, the account
 * server, the Kuaipan disk): one HTTP server in this JVM on 127.0.0.1 port 80; stubs/hosts points
 * the host names the code uses at it. start() starts it once and registers the endpoints, each
 * server's in its own small class; every request is recorded (received) for a run to read back,
 * also those no endpoint answers (404).
 * Robolectric loads this class once per sandbox: the port is bound once per JVM and the sandbox
 * that calls start() last answers.
 */
public final class StubServer {

	/** What the server received: host, method, path, query and form fields, raw body. */
	public static final class Request {
		public final String host, method, path;
		public final Map<String, String> params;
		public final byte[] body;

		Request(String host, String method, String path, Map<String, String> params, byte[] body) {
			this.host = host;
			this.method = method;
			this.path = path;
			this.params = params;
			this.body = body;
		}
	}

	/** An answer: status, content type and body. */
	public static final class Reply {
		final int status;
		final String type;
		final byte[] body;

		public Reply(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}
	}

	public interface Endpoint {
		Reply answer(Request request) throws IOException;
	}

	private static final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
	public static final List<Request> received = new CopyOnWriteArrayList<>();
	private static final HttpHandler handler = StubServer::handle;

	/** Starts the server (once per JVM) and registers every server's endpoints. */
	public static synchronized void start() throws IOException {
		Map<Object, Object> jvm = System.getProperties();
		HttpServer server = (HttpServer) jvm.get("stubs.server");
		if (server == null) {
			server = bind();
			server.setExecutor(Executors.newCachedThreadPool());
			server.start();
			jvm.put("stubs.server", server);
		}
		if (jvm.get("stubs.handler") != handler) {
			if (jvm.containsKey("stubs.handler")) {
				server.removeContext("/");
			}
			server.createContext("/", handler);
			jvm.put("stubs.handler", handler);
			ServiceEndpoints.register();
			KuaipanEndpoints.register();
			StatsEndpoints.register();
			AccountEndpoints.register();
		}
	}

	// another JVM on this machine (a second test run) may hold the port for a while
	private static HttpServer bind() throws IOException {
		for (int tries = 0;; tries++) {
			try {
				return HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			} catch (BindException e) {
				if (tries == 180) {
					throw e;
				}
			}
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
	}

	/** Answers requests for host and path (no query) with the endpoint. */
	public static void on(String host, String path, Endpoint endpoint) {
		endpoints.put(host + path, endpoint);
	}

	/** The requests received for the path, oldest first. */
	public static List<Request> received(String path) {
		List<Request> list = new ArrayList<>();
		for (Request r : received) {
			if (r.path.equals(path)) {
				list.add(r);
			}
		}
		return list;
	}

	public static Reply json(String json) {
		return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
	}

	private static void handle(HttpExchange ex) throws IOException {
		String host = ex.getRequestHeaders().getFirst("Host");
		host = host == null ? "" : host.replaceFirst(":\\d+$", "");
		byte[] body = ex.getRequestBody().readAllBytes();
		Map<String, String> params = new LinkedHashMap<>();
		parse(ex.getRequestURI().getRawQuery(), params);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parse(new String(body, StandardCharsets.ISO_8859_1), params);
		}
		Request request = new Request(host, ex.getRequestMethod(), ex.getRequestURI().getPath(), params, body);
		received.add(request);
		Endpoint endpoint = endpoints.get(host + request.path);
		Reply reply = endpoint == null ? new Reply(404, "text/plain", "no such endpoint".getBytes()) : endpoint.answer(request);
		ex.getResponseHeaders().set("Content-Type", reply.type);
		ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(reply.body);
		}
	}

	private static void parse(String text, Map<String, String> into) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}
}
