// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Uploads or deletes one object of the local store (see OSSClient).
package com.aliyun.mbaas.oss.storage;

import android.util.Base64;

import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.OSSResponseInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class OSSData {

	private OSSBucket bucket;
	private String key;
	private byte[] data;
	private String contentType = "";
	private boolean checkMd5sum;
	private Map<String, String> metaHeaders = new LinkedHashMap<String, String>();

	public OSSData(OSSBucket bucket, String key) {
		this.bucket = bucket;
		this.key = key;
	}

	public void setData(byte[] data, String contentType) {
		this.data = data;
		this.contentType = contentType;
	}

	/** The upload sends the data's MD5 and the store refuses what does not match it. */
	public void enableUploadCheckMd5sum() {
		checkMd5sum = true;
	}

	/** A user metadata header, X-OSS-Meta-..., stored with the object. */
	public void addXOSSMetaHeader(String name, String value) {
		metaHeaders.put(name, value);
	}

	/** Stores the data and the meta headers under the key, replacing what was there. */
	public void upload() throws OSSException {
		String md5 = checkMd5sum ? md5Of(data) : "";
		bucket.sign("PUT", md5, contentType, metaHeaders, key);
		File file = bucket.getDataFile(key);
		File metaFile = bucket.getMetaFile(key);
		try {
			file.getParentFile().mkdirs();
			metaFile.getParentFile().mkdirs();
			// Written aside first, so a refused upload leaves the stored object as it was.
			File part = File.createTempFile("upload", null, bucket.getDir());
			OutputStream out = new FileOutputStream(part);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			if (checkMd5sum && !md5.equals(md5Of(Files.readAllBytes(part.toPath())))) {
				part.delete();
				throw new OSSException(new OSSResponseInfo(400, "InvalidDigest"));
			}
			Properties headers = new Properties();
			headers.setProperty("Content-Type", contentType);
			for (Map.Entry<String, String> header : metaHeaders.entrySet()) {
				headers.setProperty(header.getKey(), header.getValue());
			}
			OutputStream metaOut = new FileOutputStream(metaFile);
			try {
				headers.store(metaOut, null);
			} finally {
				metaOut.close();
			}
			Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new OSSException(e);
		}
	}

	/** Deletes the object; a missing key answers 404. */
	public void delete() throws OSSException {
		bucket.sign("DELETE", "", "", Collections.<String, String>emptyMap(), key);
		bucket.getExistingDataFile(key).delete();
		bucket.getMetaFile(key).delete();
	}

	/** Content-MD5: the base64 of the MD5 digest. */
	private static String md5Of(byte[] bytes) {
		try {
			return Base64.encodeToString(MessageDigest.getInstance("MD5").digest(bytes), Base64.NO_WRAP);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
