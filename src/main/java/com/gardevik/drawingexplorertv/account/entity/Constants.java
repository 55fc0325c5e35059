package com.gardevik.drawingexplorertv.account.entity;

/**
 * The account server's addresses. Replies are JSON {code, body}; on an error body.err holds the
 * JSON text of {code, message}.
 */
public class Constants {

	public static class URL {
		private static final String HOST = "http://account.example";
		/** log in: POST username, password, type, deviceid */
		public static final String GRANT_BY_PASSWORD = HOST + "/oauth/token";
		/** is the number free: GET identity */
		public static final String CHECK_IDENTITY2 = HOST + "/v2/identity/check";
		/** verification code for registering: GET mobile */
		public static final String SEND_VERIFICATION_CODE20 = HOST + "/v2/captcha/20";
		/** verification code for a password reset: GET mobile */
		public static final String SEND_VERIFICATION_CODE21 = HOST + "/v2/captcha/21";
		/** new password: POST mobile, captchaValue, password */
		public static final String PWD_RESET2 = HOST + "/v2/password/reset";
		/** sign up: POST accountName, captchaValue, password, type, deviceid */
		public static final String SINGUP2 = HOST + "/v2/signup";
	}
}
