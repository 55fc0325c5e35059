package com.gardevik.drawingexplorertv.stubs;

import com.gardevik.drawingexplorertv.account.entity.Constants;
import java.net.URI;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import org.json.JSONObject;

/**
 * Stand-in for the account server (the host of account.entity.Constants, account.example):
 * keeps its users in memory (users: mobile number to user; addUser registers one, as sign-up does),
 * "texts" a verification code by keeping it (codes: the code waiting at each number, for a test to
 * read), logs in, signs up and resets passwords. Answers {"code":1,"body":"<json>"}, errors
 * {"code":0,"body":"{\"err\":\"{code,message}\"}"} with the codes the account screens check:
 * 1001 wrong user or password, 1002 not a mobile number (11 digits) or not registered, 1003 already
 * registered, 1004 a code was sent to the number less than a minute ago, 1005 wrong code,
 * 1006/1007 password too short (sign-up/reset). delayMillis holds each answer back (longer than the
 * app's time-out: no answer in time).
 */
public final class AccountEndpoints {

	public static final class User {
		public final String id, mobile;
		public volatile String password;

		User(String id, String mobile, String password) {
			this.id = id;
			this.mobile = mobile;
			this.password = password;
		}
	}

	public static final class Code {
		public final String value;
		final long sentAt = System.currentTimeMillis();

		Code(String value) {
			this.value = value;
		}
	}

	public static final Map<String, User> users = new ConcurrentHashMap<>();
	public static final Map<String, Code> codes = new ConcurrentHashMap<>();
	public static volatile long delayMillis;
	private static final AtomicInteger ids = new AtomicInteger(1000);
	private static final Random random = new Random();

	static void register() {
		on(Constants.URL.GRANT_BY_PASSWORD, r -> {
			User user = users.get(r.params.getOrDefault("username", ""));
			if (user == null || !user.password.equals(r.params.get("password"))) {
				return err(1001, "wrong user name or password");
			}
			return ok(session(user));
		});
		on(Constants.URL.CHECK_IDENTITY2, r -> {
			String mobile = r.params.getOrDefault("identity", "");
			return !isMobile(mobile) ? err(1002, "not a mobile number")
					: users.containsKey(mobile) ? err(1003, "already registered") : ok("{}");
		});
		on(Constants.URL.SEND_VERIFICATION_CODE20, r -> send(r.params.getOrDefault("mobile", ""), false));
		on(Constants.URL.SEND_VERIFICATION_CODE21, r -> send(r.params.getOrDefault("mobile", ""), true));
		on(Constants.URL.SINGUP2, r -> {
			String mobile = r.params.getOrDefault("accountName", "");
			String password = r.params.getOrDefault("password", "");
			String error = !isMobile(mobile) ? err(1002, "not a mobile number")
					: users.containsKey(mobile) ? err(1003, "already registered")
					: checkCode(mobile, r.params.get("captchaValue"), password, 1006);
			return error != null ? error : ok(session(addUser(mobile, password)));
		});
		on(Constants.URL.PWD_RESET2, r -> {
			String mobile = r.params.getOrDefault("mobile", "");
			String password = r.params.getOrDefault("password", "");
			User user = users.get(mobile);
			String error = user == null ? err(1002, "not registered")
					: checkCode(mobile, r.params.get("captchaValue"), password, 1007);
			if (error != null) {
				return error;
			}
			user.password = password;
			return ok("{}");
		});
	}

	/** Registers a user, as sign-up does. */
	public static User addUser(String mobile, String password) {
		User user = new User(String.valueOf(ids.incrementAndGet()), mobile, password);
		users.put(mobile, user);
		return user;
	}

	private static void on(String url, Function<StubServer.Request, String> answer) {
		URI uri = URI.create(url);
		StubServer.on(uri.getHost(), uri.getPath(), r -> {
			try {
				Thread.sleep(delayMillis);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return StubServer.json(answer.apply(r));
		});
	}

	private static String send(String mobile, boolean registered) {
		if (!isMobile(mobile) || registered && !users.containsKey(mobile)) {
			return err(1002, "not a mobile number or not registered");
		}
		Code last = codes.get(mobile);
		if (last != null && System.currentTimeMillis() - last.sentAt < 60000) {
			return err(1004, "sent less than a minute ago");
		}
		codes.put(mobile, new Code(String.format("%06d", random.nextInt(1000000))));
		return ok("{}");
	}

	// the code waiting at the number is used up once it is right
	private static String checkCode(String mobile, String value, String password, int badPassword) {
		Code code = codes.get(mobile);
		if (code == null || !code.value.equals(value)) {
			return err(1005, "wrong verification code");
		}
		if (password.length() < 6) {
			return err(badPassword, "password shorter than 6 characters");
		}
		codes.remove(mobile);
		return null;
	}

	private static boolean isMobile(String s) {
		return s.matches("\\d{11}");
	}

	private static String session(User user) {
		String info = "{\"id\":" + JSONObject.quote(user.id) + ",\"username\":" + JSONObject.quote(user.mobile)
				+ ",\"mobile\":" + JSONObject.quote(user.mobile) + ",\"globalId\":\"g" + user.id
				+ "\",\"fullname\":\"\",\"email\":\"\",\"gender\":\"\",\"birthday\":\"\",\"avatarPath\":\"\""
				+ ",\"verified\":true,\"mobileVerified\":true,\"emailVerified\":false,\"enterpriseUser\":false}";
		return "{\"token\":" + JSONObject.quote(UUID.randomUUID().toString()) + ",\"userinfo\":" + JSONObject.quote(info) + "}";
	}

	private static String ok(String body) {
		return "{\"code\":1,\"body\":" + JSONObject.quote(body) + "}";
	}

	private static String err(int code, String message) {
		String err = "{\"code\":" + code + ",\"message\":" + JSONObject.quote(message) + "}";
		return "{\"code\":0,\"body\":" + JSONObject.quote("{\"err\":" + JSONObject.quote(err) + "}") + "}";
	}
}
