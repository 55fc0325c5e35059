package com.gardevik.drawingexplorertv.stubs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Kingsoft Kuaipan network disk (kuaipan.example): the disk is a local folder,
 * -Dkuaipan.dir (default stubs/kuaipan). /list?path=P answers the folder P's entries as
 * {"path":P,"files":[{"name","path","isDirectory"}]}; /download?path=P
 * answers the file's bytes. A path that is not there gives 404.
 */
public final class KuaipanEndpoints {

	public static final String HOST = "kuaipan.example";

	public static volatile File root = new File(System.getProperty("kuaipan.dir", "stubs/kuaipan"));

	static void register() {
		StubServer.on(HOST, "/list", r -> {
			String dirPath = r.params.getOrDefault("path", "/");
			File dir = file(dirPath);
			File[] children = dir.listFiles();
			if (!dir.isDirectory() || children == null) {
				return notFound();
			}
			Arrays.sort(children);
			try {
				JSONArray files = new JSONArray();
				for (File f : children) {
					String path = (dirPath + "/" + f.getName()).replaceAll("/+", "/");
					files.put(new JSONObject().put("name", f.getName()).put("path", path).put("isDirectory", f.isDirectory()));
				}
				return StubServer.json(new JSONObject().put("path", dirPath).put("files", files).toString());
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		});
		StubServer.on(HOST, "/download", r -> {
			File f = file(r.params.get("path"));
			return f.isFile() ? new StubServer.Reply(200, "application/octet-stream", Files.readAllBytes(f.toPath())) : notFound();
		});
	}

	private static File file(String path) {
		return new File(root, path == null ? "" : path);
	}

	private static StubServer.Reply notFound() {
		return new StubServer.Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
	}
}
