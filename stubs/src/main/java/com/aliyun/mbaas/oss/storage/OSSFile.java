// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Downloads one object of the local store (see OSSClient).
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.OSSException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSFile {

	private OSSBucket bucket;
	private String key;

	public OSSFile(OSSBucket bucket, String key) {
		this.bucket = bucket;
		this.key = key;
	}

	/** Writes the object's bytes to the path, replacing the file there; a missing key answers 404. */
	public void downloadTo(String path) throws OSSException {
		File file = bucket.getExistingDataFile(key);
		try {
			Files.copy(file.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new OSSException(e);
		}
	}
}
