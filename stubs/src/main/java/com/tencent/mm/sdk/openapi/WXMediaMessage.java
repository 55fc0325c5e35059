package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat SDK's message: a web page with its title and description.
 */
public class WXMediaMessage {

	public WXWebpageObject mediaObject;

	public String title;

	public String description;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}
}
