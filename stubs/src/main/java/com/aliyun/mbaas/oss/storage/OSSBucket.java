// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. A bucket is a folder of the local store (see OSSClient).
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.OSSResponseInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

public class OSSBucket {

	private String name;

	public OSSBucket(String name) {
		this.name = name;
	}

	File getDir() {
		return new File(OSSClient.getLocalStoreDir(), name);
	}

	File getDataFile(String key) {
		return new File(getDir(), "data/" + key);
	}

	File getMetaFile(String key) {
		return new File(getDir(), "meta/" + key);
	}

	/** The data file of an existing key; a missing key answers 404 as the service does. */
	File getExistingDataFile(String key) throws OSSException {
		File file = getDataFile(key);
		if (!file.isFile()) {
			throw new OSSException(new OSSResponseInfo(404, "NoSuchKey"));
		}
		return file;
	}

	/**
	 * Signs a request through the global TokenGenerator as a client does. The local store checks no
	 * signature, so a generator that gives none (the app's token server has no address here) does not
	 * stop the request.
	 */
	void sign(String method, String md5, String type, Map<String, String> metaHeaders, String key) {
		SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		StringBuilder ossHeaders = new StringBuilder();
		Map<String, String> sorted = new TreeMap<String, String>();
		for (Map.Entry<String, String> header : metaHeaders.entrySet()) {
			sorted.put(header.getKey().toLowerCase(Locale.US), header.getValue());
		}
		for (Map.Entry<String, String> header : sorted.entrySet()) {
			ossHeaders.append(header.getKey()).append(':').append(header.getValue()).append('\n');
		}
		try {
			OSSClient.getGlobalDefaultTokenGenerator().generateToken(method, md5, type, format.format(new Date()),
					ossHeaders.toString(), "/" + name + "/" + key);
		} catch (RuntimeException e) {
		}
	}
}
