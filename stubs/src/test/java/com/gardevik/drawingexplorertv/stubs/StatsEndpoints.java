package com.gardevik.drawingexplorertv.stubs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the statistics server stats.example and the update server update.example.
 * The device records come as form fields, infovo.NAME (infosimple: one record) or
 * infovoList[i].NAME (infomulti: several): each post's records are decoded into devicePosts and
 * answered {"ret":1} ({"ret":0} for a post that holds none). The usage endpoint takes
 * usage="<first>-<second>-<device>," (records end with a comma), keeps them in usages and answers
 * {"ret":0}. update.example's version endpoint answers the minimum version minVersion
 * (-Dupdate.minVersion, default 1). While down is set, stats.example drops every connection
 * without an answer, as a server that is down.
 */
public final class StatsEndpoints {

	public static final String STATS = "stats.example", UPDATE = "update.example";
	public static final String SIMPLE = "/receiver/infosimple/tvandr", MULTI = "/receiver/infomulti/tvandr";
	public static final String USAGE = "/draw_mobile/usage!sendUsage.do", VERSION = "/update/version/info/cadandr";

	private static final Pattern FIELD = Pattern.compile("infovo(?:List\\[(\\d+)\\])?\\.(\\w+)");

	public static volatile int minVersion = Integer.getInteger("update.minVersion", 1);
	public static volatile boolean down;
	/** The device records of each post, oldest post first; a record maps field names to values. */
	public static final List<List<Map<String, String>>> devicePosts = new CopyOnWriteArrayList<>();
	public static final List<String> usages = new CopyOnWriteArrayList<>();

	static void register() {
		StubServer.on(STATS, SIMPLE, StatsEndpoints::devices);
		StubServer.on(STATS, MULTI, StatsEndpoints::devices);
		StubServer.on(STATS, USAGE, r -> {
			checkUp();
			String usage = r.params.getOrDefault("usage", "");
			List<String> records = new ArrayList<>(Arrays.asList(usage.split(",")));
			records.remove("");
			usages.addAll(records);
			return StubServer.json("{\"ret\":" + (records.isEmpty() ? 1 : 0) + "}");
		});
		StubServer.on(UPDATE, VERSION, r -> StubServer.json("{\"ret\":1,\"body\":\"{\\\"minVersion\\\":" + minVersion + "}\"}"));
	}

	private static StubServer.Reply devices(StubServer.Request r) throws IOException {
		checkUp();
		Map<Integer, Map<String, String>> records = new TreeMap<>();
		for (Map.Entry<String, String> p : r.params.entrySet()) {
			Matcher m = FIELD.matcher(p.getKey());
			if (m.matches()) {
				int i = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
				records.computeIfAbsent(i, k -> new LinkedHashMap<>()).put(m.group(2), p.getValue());
			}
		}
		devicePosts.add(new ArrayList<>(records.values()));
		return StubServer.json("{\"ret\":" + (records.isEmpty() ? 0 : 1) + "}");
	}

	// the exception makes the server close the connection without an answer
	private static void checkUp() throws IOException {
		if (down) {
			throw new IOException(STATS + " is down");
		}
	}
}
