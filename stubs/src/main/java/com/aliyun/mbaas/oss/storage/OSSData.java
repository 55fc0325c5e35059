// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Uploads or deletes one object of the local store (see OSSClient).
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.OSSException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Properties;

public class OSSData {

	private OSSBucket bucket;
	private String key;
	private byte[] data;
	private Properties metaHeaders = new Properties();

	public OSSData(OSSBucket bucket, String key) {
		this.bucket = bucket;
		this.key = key;
	}

	/** The local store keeps no content type. */
	public void setData(byte[] data, String contentType) {
		this.data = data;
	}

	/** The local store writes the bytes it is given: there is no transfer to check. */
	public void enableUploadCheckMd5sum() {
	}

	/** A user metadata header, X-OSS-Meta-..., stored with the object. */
	public void addXOSSMetaHeader(String name, String value) {
		metaHeaders.setProperty(name, value);
	}

	/** Stores the data and the meta headers under the key, replacing what was there. */
	public void upload() throws OSSException {
		File file = bucket.getDataFile(key);
		File metaFile = bucket.getMetaFile(key);
		file.getParentFile().mkdirs();
		metaFile.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), data);
			OutputStream metaOut = new FileOutputStream(metaFile);
			try {
				metaHeaders.store(metaOut, null);
			} finally {
				metaOut.close();
			}
		} catch (IOException e) {
			throw new OSSException(e);
		}
	}

	/** Deletes the object; a missing key answers 404. */
	public void delete() throws OSSException {
		bucket.getExistingDataFile(key).delete();
		bucket.getMetaFile(key).delete();
	}
}
