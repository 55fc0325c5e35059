// Replacement for the Aliyun OSS mbaas SDK (com.aliyun.mbaas.oss), which cannot be had: only what
// GCloudFileOperator uses. Thrown by a request that fails.
package com.aliyun.mbaas.oss.model;

public class OSSException extends Exception {

	public enum ExceptionType {
		/** The store answered with an error status (see getOssRespInfo). */
		OSS_EXCEPTION,
		/** The request failed on this side (reading or writing a local file). */
		CLIENT_EXCEPTION
	}

	private ExceptionType exceptionType;
	private OSSResponseInfo ossRespInfo;

	public OSSException(OSSResponseInfo ossRespInfo) {
		super(ossRespInfo.toString());
		this.exceptionType = ExceptionType.OSS_EXCEPTION;
		this.ossRespInfo = ossRespInfo;
	}

	public OSSException(Exception cause) {
		super(cause);
		this.exceptionType = ExceptionType.CLIENT_EXCEPTION;
	}

	public ExceptionType getExceptionType() {
		return exceptionType;
	}

	/** The store's answer; null for a CLIENT_EXCEPTION. */
	public OSSResponseInfo getOssRespInfo() {
		return ossRespInfo;
	}
}
