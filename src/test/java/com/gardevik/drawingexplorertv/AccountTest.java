/*
 * Drives the account screens through Robolectric. Each test opens the account entry of the TV
 * home's More functions tab and types into the login, register, password-reset or person screen.
 * It then checks the alerts, toasts, started activities, application login state and shared
 * preferences that follow. setUp restarts StubServer and empties AccountEndpoints, then adds USER
 * back, so each test starts with exactly one known account and no pending codes. Codes for the
 * second step are read from AccountEndpoints.codes, which holds them only after the confirm dialog
 * has been accepted. alert and confirm close the dialog they read, so a later click can raise a
 * fresh one.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.next;
import static com.gardevik.drawingexplorertv.MoreFunctionsTest.offline;
import static com.gardevik.drawingexplorertv.MoreFunctionsTest.text;
import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.gardevik.drawingexplorertv.account.LoginActivity1;
import com.gardevik.drawingexplorertv.account.PersonActivity;
import com.gardevik.drawingexplorertv.account.PwdReset1Activity;
import com.gardevik.drawingexplorertv.account.PwdReset2Activity;
import com.gardevik.drawingexplorertv.account.Register1Activity;
import com.gardevik.drawingexplorertv.account.Register2Activity;
import com.gardevik.drawingexplorertv.account.WebBrowserActivity;
import com.gardevik.drawingexplorertv.account.entity.Constants;
import com.gardevik.drawingexplorertv.activity.DefaultActivity;
import com.gardevik.drawingexplorertv.stubs.AccountEndpoints;
import com.gardevik.drawingexplorertv.stubs.StubServer;
import java.net.URI;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue G: log in, register, reset the password and the person page, from the account entry of the home's More
 * functions tab, against the account server's stand-in (AccountEndpoints; verification codes read from it).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * USER is the only account setUp creates. NEW is never created up front, so the register tests
	 * can sign it up and the reset test gets the unknown-user alert for it. registerMistakes drops
	 * one digit of the 11 to get the length alert.
	 */
	static final String USER = "13800000001", PASSWORD = "secret1", NEW = "13800000002";
	/**
	 * The same application object the activities use; the tests read isLogin and userName straight
	 * from it.
	 */
	private final GApplication app = (GApplication) RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		// Emptied so that received(path).get(0) and get(1) count only this test's requests.
		StubServer.received.clear();
		AccountEndpoints.users.clear();
		AccountEndpoints.codes.clear();
		// delayMillis outlives a test: loginMistakes sets it to 6000, and without this reset every
		// later login would answer late.
		AccountEndpoints.delayMillis = 0;
		AccountEndpoints.addUser(USER, PASSWORD);
	}

	/** The account entry of the More functions tab while logged out: the login screen. */
	static LoginActivity1 login(TvDefaultActivity home) {
		// While logged out this entry leads to the login screen; personPageShowsTheUserAndLogsOut
		// clicks the same view after logging in and gets PersonActivity.
		home.findViewById(R.id.account).performClick();
		return next(home, LoginActivity1.class);
	}

	/** Logs in as a user does (a user the stand-in knows: AccountEndpoints.addUser); the screen closes on success. */
	static void logIn(LoginActivity1 login, String user, String password) {
		// The answer arrives asynchronously, so callers wait, e.g. waitFor(login::isFinishing),
		// rather than asserting right after the click.
		type(login, R.id.login_username, user);
		type(login, R.id.login_password, password);
		login.findViewById(R.id.login_button).performClick();
	}

	/**
	 * setText replaces the field's whole content, so typing into a field again overwrites the
	 * earlier value instead of appending.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String dialogText(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Yields null when there is no dialog yet, when the latest one is already closed, or when
		// it lacks the view. This lets waitFor poll it before the dialog appears.
		TextView view = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(id);
		return view == null ? null : view.getText().toString();
	}

	/** Waits for the alert with the message, then closes it with OK. */
	private void alert(int msg) throws InterruptedException {
		String expected = app.getString(msg);
		// The check on isShowing matters when the same message comes twice: a closed earlier alert
		// cannot satisfy the wait.
		waitFor(() -> expected.equals(dialogText(R.id.alert_dialog_msg)));
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_btn).performClick();
	}

	private static void confirm(String question) {
		// confirm does not wait; each caller invokes it right after the click that raises the
		// confirm dialog.
		assertEquals(question, dialogText(R.id.confirm_dialog_msg));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_ok_btn).performClick();
	}

	private static <T extends Activity> T nextWhenStarted(Activity from, Class<T> cls) throws InterruptedException {
		// The second step starts only after the code request returns. peekNextStartedActivity
		// polls without taking the intent, and next then picks it up.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, cls);
	}

	@Test
	public void loginStoresTheUserAndCloses() throws Exception {
		LoginActivity1 login = login(MoreFunctionsTest.moreFunctionsTab());
		logIn(login, USER, PASSWORD);
		// The screen closing is the sign that the login succeeded; app.isLogin is checked only
		// after that.
		waitFor(login::isFinishing);
		assertTrue(app.isLogin);
		SharedPreferences sp = app.getSharedPreferences(GApplication.SP_LOGIN_USER, 0);
		assertEquals(USER, sp.getString(GApplication.MK_USER_NAME, null));
		// The stored id must be the one the server holds for USER, not one made on the device.
		assertEquals(AccountEndpoints.users.get(USER).id, sp.getString(GApplication.MK_USER_ID, null));
		// get(0) is this test's first grant request, since setUp cleared the received list.
		StubServer.Request post = StubServer.received(URI.create(Constants.URL.GRANT_BY_PASSWORD).getPath()).get(0);
		assertEquals("POST", post.method);
		assertEquals("10", post.params.get("type"));
	}

	@Test
	public void loginMistakes() throws Exception {
		LoginActivity1 login = login(MoreFunctionsTest.moreFunctionsTab());
		// With both fields empty the user name is checked first; the password alert comes only
		// once a name is typed.
		login.findViewById(R.id.login_button).performClick();
		alert(R.string.username_not_empty);
		type(login, R.id.login_username, USER);
		login.findViewById(R.id.login_button).performClick();
		alert(R.string.password_not_empty);
		// type overwrites both fields, and the server rejects the wrong password with the combined
		// name-or-password alert.
		logIn(login, USER, "wrong1");
		alert(R.string.username_password_error);
		// The server now answers 6000 ms late, and the same fields are sent again; the screen
		// reports time_out instead of the login result.
		AccountEndpoints.delayMillis = 6000;
		login.findViewById(R.id.login_button).performClick();
		alert(R.string.time_out);
		offline();
		// Offline, no request is sent; the toast is already there when the click returns, so no
		// wait is needed.
		login.findViewById(R.id.login_button).performClick();
		assertEquals(app.getString(R.string.please_connect_wifi), ShadowToast.getTextOfLatestToast());
		assertFalse(app.isLogin);

		login.findViewById(R.id.login_usernameclear).performClick();
		login.findViewById(R.id.login_passwordclear).performClick();
		// Concatenation yields "" only when both fields are empty.
		assertEquals("", text(login, R.id.login_username) + text(login, R.id.login_password));
	}

	@Test
	public void registerSignsUpAndOpensTheHome() throws Exception {
		LoginActivity1 login = login(MoreFunctionsTest.moreFunctionsTab());
		login.findViewById(R.id.login_register_txt).performClick();
		Register1Activity step1 = next(login, Register1Activity.class);
		type(step1, R.id.register1_mobile, NEW);
		((CheckBox) step1.findViewById(R.id.register1_select_cb)).setChecked(true);
		step1.findViewById(R.id.register1_next_btn).performClick();
		// The confirm text is the code_send string with the number appended, e.g. code_send +
		// "13800000002".
		confirm(app.getString(R.string.code_send) + NEW);
		Register2Activity step2 = nextWhenStarted(step1, Register2Activity.class);
		assertEquals(app.getString(R.string.send_ok), ShadowToast.getTextOfLatestToast());
		assertTrue(text(step2, R.id.register2_remind_txt).endsWith(NEW));

		// resending waits a minute
		TextView resend = (TextView) step2.findViewById(R.id.register2_getcode_txt);
		// Twenty simulated seconds into a one-minute countdown leave 40 seconds; 39 is also
		// accepted because the tick may fall either side of the boundary.
		ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
		assertTrue(resend.getText().toString().matches(app.getString(R.string.resend) + "(39|40)" + app.getString(R.string.miao)));
		assertFalse(resend.isClickable());
		// 20 + 40 = 60 seconds in total: the countdown has ended and the link is clickable again.
		ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
		assertEquals(app.getString(R.string.resend_code), resend.getText().toString());
		assertTrue(resend.isClickable());

		// The code is valid only because it is the very value AccountEndpoints stored for NEW when
		// the confirm was accepted.
		type(step2, R.id.register2_verifycode, AccountEndpoints.codes.get(NEW).value);
		type(step2, R.id.register2_password, "secret2");
		type(step2, R.id.register2_password2, "secret2");
		step2.findViewById(R.id.register2_ok_btn).performClick();
		waitFor(() -> shadowOf(step2).peekNextStartedActivity() != null);
		// Equality, not a mask: FLAG_ACTIVITY_CLEAR_TOP must be the only flag, whereas the reset
		// test only checks that the flag is present.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(step2).peekNextStartedActivity().getFlags());
		DefaultActivity phoneHome = next(step2, DefaultActivity.class);
		assertTrue(app.isLogin);
		assertEquals(NEW, app.userName);
		// the phone home's left panel has the account entry too: now the person page
		phoneHome.findViewById(R.id.account).performClick();
		next(phoneHome, PersonActivity.class);
	}

	@Test
	public void registerMistakes() throws Exception {
		LoginActivity1 login = login(MoreFunctionsTest.moreFunctionsTab());
		login.findViewById(R.id.login_register_txt).performClick();
		Register1Activity step1 = next(login, Register1Activity.class);
		// The checks run in order: privacy box, empty number, length, then the server's answer
		// after the confirm. Each alert is closed before the next attempt.
		step1.findViewById(R.id.register1_next_btn).performClick();
		alert(R.string.privacy_policy);
		((CheckBox) step1.findViewById(R.id.register1_select_cb)).setChecked(true);
		step1.findViewById(R.id.register1_next_btn).performClick();
		alert(R.string.phonenum_not_empty);
		// Ten digits, one short of the accepted length.
		type(step1, R.id.register1_mobile, "1380000000");
		step1.findViewById(R.id.register1_next_btn).performClick();
		alert(R.string.phone_length_error);
		type(step1, R.id.register1_mobile, USER);
		step1.findViewById(R.id.register1_next_btn).performClick();
		confirm(app.getString(R.string.code_send) + USER);
		// The existing-user check happens only after the code request is confirmed, so the confirm
		// comes before this alert.
		alert(R.string.username_exist);

		step1.findViewById(R.id.register1_clause_txt).performClick();
		WebBrowserActivity policy = next(step1, WebBrowserActivity.class);
		assertEquals(app.getString(R.string.details), text(policy, R.id.web_browser_title));
		assertEquals("file:///android_asset/PrivacyPolicy.html",
				shadowOf((WebView) policy.findViewById(R.id.web_browser_webview)).getLastLoadedUrl());
		// Opening the asset throws if PrivacyPolicy.html is not packaged, so this line checks that
		// the loaded page exists.
		app.getAssets().open("PrivacyPolicy.html").close();
		// a download the page starts goes to a viewer, over https too
		shadowOf((WebView) policy.findViewById(R.id.web_browser_webview)).getDownloadListener()
				.onDownloadStart("https://account.example/terms.pdf", null, null, "application/pdf", 1);
		// getNextStartedActivity takes the intent, so a later peek on policy starts empty.
		assertEquals("https://account.example/terms.pdf", shadowOf(policy).getNextStartedActivity().getDataString());

		type(step1, R.id.register1_mobile, NEW);
		step1.findViewById(R.id.register1_next_btn).performClick();
		confirm(app.getString(R.string.code_send) + NEW);
		Register2Activity step2 = nextWhenStarted(step1, Register2Activity.class);
		step2.findViewById(R.id.register2_ok_btn).performClick();
		alert(R.string.code_empty);
		String code = AccountEndpoints.codes.get(NEW).value;
		// A wrong code is typed first to show the local checks come first: pwd_empty and
		// pwd_notsame appear before the server ever rejects the code.
		type(step2, R.id.register2_verifycode, "0" + code);
		step2.findViewById(R.id.register2_ok_btn).performClick();
		alert(R.string.pwd_empty);
		type(step2, R.id.register2_password, "secret2");
		step2.findViewById(R.id.register2_ok_btn).performClick();
		alert(R.string.pwd_notsame);
		type(step2, R.id.register2_password2, "secret2");
		step2.findViewById(R.id.register2_ok_btn).performClick();
		// Only now, with both passwords filled and equal, does the request go out, and the server
		// rejects "0" + code.
		alert(R.string.code_error);
		// someone else registered the number in between
		AccountEndpoints.addUser(NEW, "secret3");
		type(step2, R.id.register2_verifycode, code);
		step2.findViewById(R.id.register2_ok_btn).performClick();
		// With the right code, the server refuses because NEW now exists, and nothing is logged
		// in.
		alert(R.string.register_exist);
		assertFalse(app.isLogin);
	}

	@Test
	public void passwordResetLetsTheNewPasswordIn() throws Exception {
		TvDefaultActivity home = MoreFunctionsTest.moreFunctionsTab();
		LoginActivity1 login = login(home);
		login.findViewById(R.id.login_pwd_reset_txt).performClick();
		PwdReset1Activity step1 = next(login, PwdReset1Activity.class);
		type(step1, R.id.pwd_reset1_mobile, NEW);
		step1.findViewById(R.id.pwd_reset1_next_btn).performClick();
		// The reset confirm uses send_code, a different string from register's code_send.
		confirm(app.getString(R.string.send_code) + NEW);
		// NEW has no account, so the server refuses to send a code and step two never starts.
		alert(R.string.username_not_exist);
		type(step1, R.id.pwd_reset1_mobile, USER);
		step1.findViewById(R.id.pwd_reset1_next_btn).performClick();
		confirm(app.getString(R.string.send_code) + USER);
		PwdReset2Activity step2 = nextWhenStarted(step1, PwdReset2Activity.class);

		String code = AccountEndpoints.codes.get(USER).value;
		type(step2, R.id.pwd_reset2_verifycode, "0" + code);
		type(step2, R.id.pwd_reset2_password, "secret9");
		type(step2, R.id.pwd_reset2_password2, "secret9");
		step2.findViewById(R.id.pwd_reset2_ok_btn).performClick();
		alert(R.string.code_error);
		type(step2, R.id.pwd_reset2_verifycode, code);
		step2.findViewById(R.id.pwd_reset2_ok_btn).performClick();
		alert(R.string.pwdreset_success);
		// get(1) is the second reset request: the first was rejected with code_error.
		StubServer.Request reset = StubServer.received(URI.create(Constants.URL.PWD_RESET2).getPath()).get(1);
		assertEquals("POST", reset.method); // the new password is not put in the address
		assertEquals("secret9", reset.params.get("password"));
		Intent phoneHome = shadowOf(step2).getNextStartedActivity();
		assertEquals(DefaultActivity.class.getName(), phoneHome.getComponent().getClassName());
		// Only the presence of CLEAR_TOP is required here; other flags may be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, phoneHome.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// The login screen opened at the start is still there; logging in with "secret9" closes it
		// only if the server took the new password.
		logIn(login, USER, "secret9");
		waitFor(login::isFinishing);
	}

	@Test
	public void personPageShowsTheUserAndLogsOut() throws Exception {
		TvDefaultActivity home = MoreFunctionsTest.moreFunctionsTab();
		LoginActivity1 login = login(home);
		logIn(login, USER, PASSWORD);
		waitFor(login::isFinishing);
		// the same entry, now logged in
		home.findViewById(R.id.account).performClick();
		PersonActivity person = next(home, PersonActivity.class);
		// The page shows the stored user name behind the literal prefix "User: ".
		assertEquals("User: " + USER, text(person, R.id.person_txt));
		person.findViewById(R.id.person_exit_btn).performClick();
		// Logout takes effect at once: the page is finishing and the state is cleared when the
		// click returns.
		assertTrue(person.isFinishing());
		assertFalse(app.isLogin);
		SharedPreferences sp = app.getSharedPreferences(GApplication.SP_LOGIN_USER, 0);
		// The id is removed, yet the name is kept, as the next line checks.
		assertNull(sp.getString(GApplication.MK_USER_ID, null));
		// the name stays for the next login
		assertEquals(USER, text(login(home), R.id.login_username));
	}
}
