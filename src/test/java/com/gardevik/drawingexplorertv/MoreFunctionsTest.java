/*
 * Tests the About screen, its version notes, update check, rating, sharing and suggestion paths,
 * and the beginner guide, each reached the way a user would. The path is the launcher's home, two
 * D-pad-right presses, then a click on a More functions entry; started turns the recorded intent
 * into a live activity. setUp resets the shared StubServer state and the last recorded share so
 * tests do not see each other's traffic. Background work is awaited with waitFor, which pumps the
 * main looper between short sleeps. The static helpers are also called from NetworkDiskTest.
 */
package com.gardevik.drawingexplorertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.gardevik.drawingexplorertv.activity.EditContentActivity;
import com.gardevik.drawingexplorertv.activity.NewerNecessaryActivity;
import com.gardevik.drawingexplorertv.activity.VersionIntroActivity;
import com.gardevik.drawingexplorertv.activity.WebChromeClientActivity;
import com.gardevik.drawingexplorertv.activity.YoukuChromeClientActivity;
import com.gardevik.drawingexplorertv.stubs.ServiceEndpoints;
import com.gardevik.drawingexplorertv.stubs.StubServer;
import com.gardevik.drawingexplorertv.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiStandIn;
import com.tencent.tauth.Tencent;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Issue H: the about and share page, version notes, updates, suggestions, the beginner guide (the network disk:
 * NetworkDiskTest), each started from the home's More functions tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFunctionsTest {

	/**
	 * Cast so the tests can read the app's string resources and reach its package manager through
	 * one field.
	 */
	private final GApplication app = (GApplication) RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// Started before any screen is built, because the About page and the guide send requests
		// as soon as they act.
		StubServer.start();
		// Without clearing, the request counts checked below would include requests from earlier
		// tests.
		StubServer.received.clear();
		// Version 1 makes a version check report "latest" unless a test raises it before clicking.
		ServiceEndpoints.latestVersion = 1;
		ServiceEndpoints.prizesLeft = 1;
		// The QQ-zone test waits for this to turn non-null, so a share left over from another test
		// would end that wait early.
		Tencent.lastShare = null;
	}

	/**
	 * Waits at most 500 rounds of 20 ms, about ten seconds. The final assert checks the condition
	 * once more, so a condition that turns true during the last sleep still passes.
	 */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			// Results that background threads post back to the main thread only run when the
			// looper is idled, so without this any condition set there would never change.
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent it returns, so successive calls check started
		// screens in order; if nothing was started, getComponent throws NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// The new activity is built from the very intent the screen sent, so its extras reach it;
		// setup takes it through create, start and resume.
		return Robolectric.buildActivity(cls, intent).setup();
	}

	static <T extends Activity> T next(Activity from, Class<T> cls) {
		return started(from, cls).get();
	}

	/** As a user gets there: the launcher, D-pad right to the More functions tab, a click on the entry. */
	static <T extends Activity> ActivityController<T> fromMoreFunctions(int entryId, Class<T> cls) {
		TvDefaultActivity home = moreFunctionsTab();
		home.findViewById(entryId).performClick();
		return started(home, cls);
	}

	static TvDefaultActivity moreFunctionsTab() {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent the launcher would use, so the test opens whichever activity the
		// manifest marks as the launcher; the cast on the next line expects TvDefaultActivity.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		TvDefaultActivity home = Robolectric.buildActivity(TvDefaultActivity.class, launch).setup().get();
		// Lets work posted during onCreate run before keys arrive, so focus is in place for the
		// D-pad moves.
		ShadowLooper.idleMainLooper();
		// Two down/up pairs move focus two tabs right, which is where the entry ids clicked by
		// callers live.
		for (int i = 0; i < 2; i++) {
			home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
			home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
		}
		return home;
	}

	private static WXEntryActivity about() {
		// The entry with id software opens WXEntryActivity, which serves as the About page.
		return fromMoreFunctions(R.id.software, WXEntryActivity.class).get();
	}

	private String toast() {
		// Null when no toast has been shown.
		return ShadowToast.getTextOfLatestToast();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void offline() {
		// With no active network, the app's connectivity checks report being offline.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void aboutShowsVersionAndItsNotes() {
		// The About page shows the app name and its version name.
		WXEntryActivity about = about();
		assertEquals("Drawing Explorer TV  1.0.0", text(about, R.id.iVersionName));
		about.findViewById(R.id.ver_introduction).performClick();
		VersionIntroActivity notes = next(about, VersionIntroActivity.class);
		assertEquals("1.0.0 version notes", text(notes, R.id.versiontext));
		// The back button finishes the notes screen without starting anything.
		notes.findViewById(R.id.back).performClick();
		assertTrue(notes.isFinishing());
	}

	@Test
	public void weChatShareShowsWeChatsAnswer() {
		WXEntryActivity about = about();
		// Before the messaging package is installed, share only toasts that the app is missing.
		about.findViewById(R.id.fengxiang).performClick();
		assertEquals(app.getString(R.string.weixin_uninstalled), toast());

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		weChat.versionCode = 0x21020001;
		// Installing a package under that name lets the share go ahead; the version code is set
		// because the share code may read it.
		shadowOf(app.getPackageManager()).installPackage(weChat);
		// The share is retried from a newly started About page, built after the package was
		// installed.
		ActivityController<WXEntryActivity> controller = fromMoreFunctions(R.id.software, WXEntryActivity.class);
		controller.get().findViewById(R.id.fengxiang).performClick();
		// Item 1 of the choice dialog picks the timeline scene, which is checked on the request
		// WXApiStandIn recorded.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXApiStandIn.lastReq).scene);
		// newIntent hands the OK answer to the open page as onNewIntent would, and the page toasts
		// success.
		controller.newIntent(WXApiStandIn.answer(app, BaseResp.ErrCode.ERR_OK));
		assertEquals(app.getString(R.string.errcode_success), toast());

		// Reset so the count below only holds toasts from the newly built page.
		ShadowToast.reset(); // an answer that starts the about page anew is toasted once
		Robolectric.buildActivity(WXEntryActivity.class, WXApiStandIn.answer(app, BaseResp.ErrCode.ERR_OK)).setup();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void qqZoneShareWinsThePrizePage() throws Exception {
		WXEntryActivity about = about();
		about.findViewById(R.id.qqZoneshare).performClick();
		// The share is sent off the main thread, so the test waits until it has been recorded.
		waitFor(() -> Tencent.lastShare != null);
		assertEquals(app.getString(R.string.app_name), Tencent.lastShare.params.getString("title"));
		// A ret of 0 is the success answer, which leads to the toast, one lottery request and the
		// prize page.
		Tencent.lastShare.answer(new JSONObject("{\"ret\":0}"));
		waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
		assertEquals(app.getString(R.string.share_success), toast());
		assertEquals(1, StubServer.received(ServiceEndpoints.LOTTERY).size());
		WebChromeClientActivity prize = next(about, WebChromeClientActivity.class);
		assertEquals("file:///android_asset/prize.html",
				shadowOf((WebView) prize.findViewById(R.id.webview)).getLastLoadedUrl());
		// the share's thread ends once QQ's answer is handled
		Thread share = ((Handler) ReflectionHelpers.getField(Tencent.lastShare, "handler")).getLooper().getThread();
		waitFor(() -> !share.isAlive());
	}

	@Test
	public void rateAndQqGroupGoToOutsideApps() {
		WXEntryActivity about = about();
		// With activity checks off, the market intent is only recorded, so its data can be read.
		about.findViewById(R.id.grade).performClick();
		assertEquals("market://details?id=" + app.getPackageName(),
				shadowOf(about).getNextStartedActivity().getDataString());
		// From here startActivity fails when no activity resolves the intent, so the next two
		// clicks take their error paths and toast instead.
		shadowOf(app).checkActivities(true);
		about.findViewById(R.id.joinQQGroup).performClick();
		assertEquals(app.getString(R.string.uninstalledQQ), toast());
		about.findViewById(R.id.grade).performClick();
		assertEquals(app.getString(R.string.ungrade), toast());
	}

	@Test
	public void newerVersionOpensTheDownloadPage() throws Exception {
		// The stub now serves version 2, which is newer than the installed app, so the check
		// offers a download.
		ServiceEndpoints.latestVersion = 2;
		WXEntryActivity about = about();
		about.findViewById(R.id.check_version).performClick();
		// The dialog appears only once the background check answers.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.notlatest_version), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click's posted work so the download intent is started before it is read.
		ShadowLooper.idleMainLooper();
		// no market app here: the web download page
		assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.gardevik.drawingexplorer&g_f=991653",
				shadowOf(about).getNextStartedActivity().getDataString());

		// a check answered after the page is left shows nothing
		ShadowAlertDialog.reset();
		WXEntryActivity left = about();
		// Counted first so the wait can tell when this check's own request has arrived.
		int asked = StubServer.received(ServiceEndpoints.VERSION).size();
		left.findViewById(R.id.check_version).performClick();
		// Finished before the answer comes back, so the answer reaches a finished page.
		left.finish();
		// Waits for both the request and an idle AsyncTask pool, so the task has fully ended
		// before the looper runs its result.
		waitFor(() -> StubServer.received(ServiceEndpoints.VERSION).size() > asked
				&& ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
		ShadowLooper.idleMainLooper();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void sameVersionIsLatestAndOfflineIsReported() throws Exception {
		WXEntryActivity about = about();
		about.findViewById(R.id.check_version).performClick();
		// With version 1 served, the check toasts that this version is the latest.
		waitFor(() -> app.getString(R.string.latest_version).equals(toast()));

		offline();
		about.findViewById(R.id.check_version).performClick();
		// Offline, the version check toasts a network problem instead of asking the server.
		waitFor(() -> app.getString(R.string.network_has_problem).equals(toast()));
		about.findViewById(R.id.suggest).performClick();
		// The suggestion entry refuses offline and starts no screen.
		assertEquals(app.getString(R.string.is_not_connected), toast());
		assertEquals(null, shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void suggestionIsPostedWithItsContact() throws Exception {
		WXEntryActivity about = about();
		about.findViewById(R.id.suggest).performClick();
		// peek leaves the intent in place for next, which checks and builds the edit screen from
		// it.
		assertEquals("suggest", shadowOf(about).peekNextStartedActivity().getStringExtra("actionType"));
		EditContentActivity edit = next(about, EditContentActivity.class);
		// Submitting with empty content only toasts a prompt.
		edit.findViewById(R.id.submit).performClick();
		assertEquals(app.getString(R.string.enter_content), toast());

		EditText content = (EditText) edit.findViewById(R.id.content_text);
		// 150 characters are typed but the counter shows 140/140, so the field keeps at most 140
		// characters.
		content.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals("140/140 characters", text(edit, R.id.limithint));
		// "Zoom is slow" is 12 characters, so the counter reads 12/140.
		content.setText("Zoom is slow");
		assertEquals("12/140 characters", text(edit, R.id.limithint));
		((EditText) edit.findViewById(R.id.contact_information)).setText("me@example.com");
		edit.findViewById(R.id.submit).performClick();
		// The edit screen finishes once the post succeeds, and then toasts success.
		waitFor(edit::isFinishing);
		assertEquals(app.getString(R.string.suggest_success), toast());
		// The first suggestion request carries the content and contact fields as typed.
		StubServer.Request posted = StubServer.received(ServiceEndpoints.SUGGEST).get(0);
		assertEquals("Zoom is slow", posted.params.get("content"));
		assertEquals("me@example.com", posted.params.get("contact"));
	}

	@Test
	public void guideOpensVideosAndHelp() throws Exception {
		NewerNecessaryActivity guide = fromMoreFunctions(R.id.newerGuide, NewerNecessaryActivity.class).get();
		// its usage post (checked in BackgroundPostsTest) ends before the next test
		waitFor(() -> !StubServer.received("/draw_mobile/usage!sendUsage.do").isEmpty());
		guide.findViewById(R.id.video_first).performClick();
		YoukuChromeClientActivity video = next(guide, YoukuChromeClientActivity.class);
		assertTrue(shadowOf((WebView) video.findViewById(R.id.video_webview)).getLastLoadedUrl()
				.contains("claCode=20150119143948640"));
		// The first video leaves the orientation unspecified, while the help video below asks for
		// landscape.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, video.getRequestedOrientation());
		guide.findViewById(R.id.helpvideo).performClick();
		video = next(guide, YoukuChromeClientActivity.class);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());

		guide.findViewById(R.id.help).performClick();
		WebChromeClientActivity help = next(guide, WebChromeClientActivity.class);
		assertEquals("file:///android_asset/help.html",
				shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
		guide.findViewById(R.id.returnGuide).performClick();
		// The return button finishes the guide.
		assertTrue(guide.isFinishing());
	}
}
