package com.gardevik.drawingexplorertv.stubs;

/**
 * Stand-in for service.example, the app's service server: the latest published version
 * code (-Dservice.version, default 1), the lottery run after a QQ Zone share (-Dlottery.prizes
 * prizes to give, default 1; each share wins while one is left) and the suggestion box, which takes
 * a non-empty "content" (with "contact"); StubServer.received keeps what it was sent.
 */
public final class ServiceEndpoints {

	public static final String HOST = "service.example";
	public static final String VERSION = "/draw_mobile/common!getDrawVersionOfMobile.do";
	public static final String LOTTERY = "/lottery/lottery-state.do";
	public static final String SUGGEST = "/draw_mobile/suggest!sendSuggest.do";

	public static volatile int latestVersion = Integer.getInteger("service.version", 1);
	public static volatile int prizesLeft = Integer.getInteger("lottery.prizes", 1);

	static void register() {
		StubServer.on(HOST, VERSION, r -> StubServer.json("{\"version\":\"" + latestVersion + "\"}"));
		StubServer.on(HOST, LOTTERY, r -> StubServer.json("{\"ret\":" + (draw() ? 1 : 0) + "}"));
		StubServer.on(HOST, SUGGEST, r -> {
			String content = r.params.get("content");
			return StubServer.json("{\"ret\":" + (content == null || content.isEmpty() ? 1 : 0) + "}");
		});
	}

	private static synchronized boolean draw() {
		if (prizesLeft <= 0) {
			return false;
		}
		prizesLeft--;
		return true;
	}
}
