package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK's listener: QQ's answer to a request.
 */
public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
