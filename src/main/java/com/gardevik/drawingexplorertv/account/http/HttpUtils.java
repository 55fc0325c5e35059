/*
 * Sends one request to the account server and turns the outcome into a string, null, or a time-out
 * exception. get and post only encode the map into pairs, in the map's iteration order, and build
 * the request. Both hand it to execute. execute builds a fresh client with 5-second limits,
 * returns the body only on status 200, and shuts the client down on every path. The two time-outs
 * are rethrown so callers can tell them apart.
 */
package com.gardevik.drawingexplorertv.account.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Requests to the account server: GET with the parameters in the query, POST with them as a form.
 * Returns the reply's text, or null when no reply came (the callers count null as a time-out).
 */
public class HttpUtils {

	/**
	 * Milliseconds. Connecting and each wait for data may take up to 5 s each.
	 */
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int SO_TIMEOUT = 5000;
	private static final String CHARSET = "utf-8";

	public static String get(String url, Map<String, String> params)
			throws ConnectTimeoutException, SocketTimeoutException {
		// Form-encodes the pairs after "?"; for example {a: "x y"} gives url?a=x+y. An empty map
		// leaves a bare trailing "?".
		return execute(new HttpGet(url + "?" + URLEncodedUtils.format(pairs(params), CHARSET)));
	}

	public static String post(String url, Map<String, String> params)
			throws ConnectTimeoutException, SocketTimeoutException {
		HttpPost post = new HttpPost(url);
		try {
			// The charset is fixed to utf-8. An encoding failure is reported as null, the same as
			// getting no reply.
			post.setEntity(new UrlEncodedFormEntity(pairs(params), CHARSET));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		return execute(post);
	}

	private static List<NameValuePair> pairs(Map<String, String> params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		return pairs;
	}

	private static String execute(HttpUriRequest request)
			throws ConnectTimeoutException, SocketTimeoutException {
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECT_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SO_TIMEOUT);
		// One client per call, with no shared state between requests.
		HttpClient client = new DefaultHttpClient(httpParams);
		try {
			HttpResponse response = client.execute(request);
			// A non-200 status also gives null, so callers treat a server error like a lost reply.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			return EntityUtils.toString(response.getEntity(), CHARSET);
		} catch (ConnectTimeoutException e) {
			throw e;
		} catch (SocketTimeoutException e) {
			throw e;
		} catch (IOException e) {
			// no answer (refused, reset, unknown host): as a time-out
			e.printStackTrace();
			return null;
		} finally {
			// Runs on the return, the null and the rethrow paths alike, freeing the connection
			// each time.
			client.getConnectionManager().shutdown();
		}
	}
}
