package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's web page object: the link a message shares.
 */
public class WXWebpageObject {

	public String webpageUrl;
}
