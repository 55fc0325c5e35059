// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. The answer of the store to a failed request.
package com.aliyun.mbaas.oss.model;

public class OSSResponseInfo {

	private int statusCode;
	private String code;

	public OSSResponseInfo(int statusCode, String code) {
		this.statusCode = statusCode;
		this.code = code;
	}

	/** The HTTP status, e.g. 404 for a missing key. */
	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public String toString() {
		return statusCode + " " + code;
	}
}
