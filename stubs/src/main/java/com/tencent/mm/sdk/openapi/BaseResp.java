package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's answer: WeChat's result code for the request of the same
 * transaction.
 */
public class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = 1;
		int ERR_AUTH_DENIED = 2;
	}

	public int errCode;

	public String transaction;
}
