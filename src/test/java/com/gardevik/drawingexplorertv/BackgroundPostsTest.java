/*
 * Checks two kinds of background post to StatsEndpoints: the device record sent when MainActivity
 * opens a drawing, and the usage record sent when the beginner guide opens from More functions. A
 * start posts only while app.hasSentUserInfo is false, so startViewer clears that flag before each
 * start. Records that fail to go out are counted through DBManager's user info list. Usage entries
 * wait in the "functon_usage" preferences until the next one is sent. The telephony shadow either
 * sets a device id or denies the phone state, and each test checks which of the two ends up in the
 * record.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import com.gardevik.drawingexplorertv.activity.NewerNecessaryActivity;
import com.gardevik.drawingexplorertv.functionUsage.FunctionUsageEnum;
import com.gardevik.drawingexplorertv.functionUsage.UsageStates;
import com.gardevik.drawingexplorertv.stubs.StatsEndpoints;
import com.gardevik.drawingexplorertv.stubs.StubServer;
import com.gardevik.drawingexplorertv.utils.DBManager;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Issue I: the device record that a viewer start posts to stats.example (cached while the server is
 * down, sent with the next start's post) and the usage record of the beginner guide. The minimum
 * version: PhoneHomeTest.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPostsTest {
	private final GApplication app = (GApplication) RuntimeEnvironment.getApplication();
	/**
	 * Its shadow sets the device id the app reads, or denies READ_PHONE_STATE.
	 */
	private final TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		StubServer.received.clear();
		// The endpoint lists are static, so each test starts from empty lists.
		StatsEndpoints.devicePosts.clear();
		StatsEndpoints.usages.clear();
	}

	@After
	public void up() {
		// down is reset after each test, even a failing one, so the next test's server accepts
		// posts again.
		StatsEndpoints.down = false;
	}

	/** A viewer start in a new process (the flag lives on the application object). */
	private void startViewer() throws Exception {
		app.hasSentUserInfo = false;
		Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
				.putExtra("filepath", ViewerTest.drawing("posted"))).setup();
	}

	/**
	 * Opens and closes its own DBManager on each call, so it can be polled repeatedly from waitFor
	 * without keeping the database open.
	 */
	private int cached() {
		DBManager db = new DBManager(app);
		int n = db.getUserinfoVOs().size();
		db.closeDB();
		return n;
	}

	@Test
	public void viewerStartPostsTheDeviceRecordOnceWithTheSerialWhenThePhoneStateIsNotPermitted() throws Exception {
		shadowOf(tm).setReadPhoneStatePermission(false); // SDK 35 without READ_PHONE_STATE
		startViewer();
		waitFor(() -> StatsEndpoints.devicePosts.size() == 1);
		// devicePosts holds one list per post, and each list holds the records sent in it; this
		// takes the first record of the first post.
		Map<String, String> record = StatsEndpoints.devicePosts.get(0).get(0);
		assertEquals(Build.SERIAL, record.get("deviceid"));
		assertEquals(Build.MODEL, record.get("phoneModel"));
		assertEquals("1.0.0", record.get("appVersion"));
		assertEquals(Build.VERSION.RELEASE, record.get("sdkVersion"));
		assertTrue(record.get("ctime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// Concatenation is "" only if all three fields are empty strings; a null would show up as
		// "null".
		assertEquals("", record.get("coordinate") + record.get("phoneNum") + record.get("extra"));

		// another viewer start in the same process posts nothing
		Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
				.putExtra("filepath", ViewerTest.drawing("again"))).setup();
		// No event marks that nothing was sent, so the main looper is run and the thread sleeps
		// about 200 ms in total. Any post in flight gets time to arrive before the count is read.
		for (int i = 0; i < 20; i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
		assertEquals(1, StubServer.received(StatsEndpoints.SIMPLE).size());
		assertEquals(0, cached());
	}

	@Test
	public void recordOfAStartWhileTheServerIsDownIsSentWithTheNextStartsAndLeavesTheCache() throws Exception {
		StatsEndpoints.down = true;
		shadowOf(tm).setDeviceId("358240051111110");
		startViewer();
		// The failed post leaves exactly one cached record, and nothing reaches the endpoint.
		waitFor(() -> cached() == 1);
		assertTrue(StatsEndpoints.devicePosts.isEmpty());

		StatsEndpoints.down = false;
		shadowOf(tm).setDeviceId("358240051111128");
		startViewer();
		waitFor(() -> cached() == 0);
		List<List<Map<String, String>>> posts = StatsEndpoints.devicePosts;
		// Two posts: first the new start's own record, then one post carrying the cached record.
		// The cached one is sent through MULTI, once, and the cache ends empty.
		assertEquals(2, posts.size());
		assertEquals("358240051111128", posts.get(0).get(0).get("deviceid"));
		assertEquals(1, posts.get(1).size());
		assertEquals("358240051111110", posts.get(1).get(0).get("deviceid"));
		assertEquals(1, StubServer.received(StatsEndpoints.MULTI).size());
	}

	@Test
	public void beginnerGuidePostsItsUsageWithTheSerialWhenThePhoneStateIsNotPermitted() throws Exception {
		shadowOf(tm).setReadPhoneStatePermission(false);
		MoreFunctionsTest.fromMoreFunctions(R.id.newerGuide, NewerNecessaryActivity.class);
		waitFor(() -> !StatsEndpoints.usages.isEmpty());
		// The list holds exactly one entry, the one the guide sent, built from Build.SERIAL.
		assertEquals(Arrays.asList("10-0-" + Build.SERIAL), StatsEndpoints.usages);
	}

	@Test
	public void usageRecordedOfflineIsSentWithTheNextOne() throws Exception {
		shadowOf(tm).setDeviceId("358240051111136");
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// No active network while the usage is added, so it is kept in the preferences instead of
		// being sent.
		shadowOf(cm).setActiveNetworkInfo(null);
		FunctionUsageEnum.INSTANCE.addUsage(UsageStates.NEWER_GONGLUE);
		shadowOf(cm).setActiveNetworkInfo(network);
		MoreFunctionsTest.fromMoreFunctions(R.id.newerGuide, NewerNecessaryActivity.class);
		SharedPreferences kept = app.getSharedPreferences("functon_usage", Context.MODE_PRIVATE);
		// The kept "usage" value becomes "" once the stored entry has been sent along with the
		// guide's own.
		waitFor(() -> "".equals(kept.getString("usage", null)));
		// Two identical entries: the one recorded offline and the one from opening the guide, both
		// with the device id set above.
		assertEquals(Arrays.asList("10-0-358240051111136", "10-0-358240051111136"), StatsEndpoints.usages);
	}
}
