package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's callback interface: WeChat's requests and answers, handed on by
 * IWXAPI.handleIntent.
 */
public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
