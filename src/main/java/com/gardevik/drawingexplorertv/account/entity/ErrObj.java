package com.gardevik.drawingexplorertv.account.entity;

/**
 * An error of the account server: its code and message.
 */
public class ErrObj {
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
