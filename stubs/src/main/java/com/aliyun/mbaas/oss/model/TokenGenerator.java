// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. The app signs each request through this (it asks its token server).
package com.aliyun.mbaas.oss.model;

public interface TokenGenerator {

	/**
	 * Returns the signature of one request: its method, Content-MD5, Content-Type and Date, the
	 * canonical x-oss-* headers (one "name:value\n" each) and the resource "/bucket/key".
	 */
	String generateToken(String httpMethod, String md5, String type, String date, String ossHeaders, String resource);
}
