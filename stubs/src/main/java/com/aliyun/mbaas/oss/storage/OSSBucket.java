// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. A bucket is a folder of the local store (see OSSClient).
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.OSSClient;
import com.aliyun.mbaas.oss.model.OSSException;
import com.aliyun.mbaas.oss.model.OSSResponseInfo;

import java.io.File;

public class OSSBucket {

	private String name;

	public OSSBucket(String name) {
		this.name = name;
	}

	File getDataFile(String key) {
		return new File(OSSClient.getLocalStoreDir(), name + "/data/" + key);
	}

	File getMetaFile(String key) {
		return new File(OSSClient.getLocalStoreDir(), name + "/meta/" + key);
	}

	/** The data file of an existing key; a missing key answers 404 as the service does. */
	File getExistingDataFile(String key) throws OSSException {
		File file = getDataFile(key);
		if (!file.isFile()) {
			throw new OSSException(new OSSResponseInfo(404, "NoSuchKey"));
		}
		return file;
	}
}
