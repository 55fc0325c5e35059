// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Reads the headers of one object of the local store (see OSSClient).
package com.aliyun.mbaas.oss.storage;

import com.aliyun.mbaas.oss.model.OSSException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.http.message.BasicNameValuePair;

public class OSSMeta {

	private OSSBucket bucket;
	private String key;

	public OSSMeta(OSSBucket bucket, String key) {
		this.bucket = bucket;
		this.key = key;
	}

	/** The object's X-OSS-Meta-* headers as stored; a missing key answers 404. */
	public List<BasicNameValuePair> getMeta() throws OSSException {
		bucket.getExistingDataFile(key);
		Properties headers = new Properties();
		try {
			InputStream in = new FileInputStream(bucket.getMetaFile(key));
			try {
				headers.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new OSSException(e);
		}
		List<BasicNameValuePair> meta = new ArrayList<BasicNameValuePair>();
		for (String name : headers.stringPropertyNames()) {
			meta.add(new BasicNameValuePair(name, headers.getProperty(name)));
		}
		return meta;
	}
}
