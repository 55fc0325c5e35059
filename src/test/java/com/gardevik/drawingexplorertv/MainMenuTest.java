/*
 * Exercises the viewer's menu popup, opened by the Menu key, and its five entries with
 * Robolectric. Before each test StubServer is started. A fresh drawing is opened with or without
 * an ellipse comment. The helpers chain in order: menu() shows and checks the popup, choose()
 * clicks an entry and checks that the popup closed, and answer() and toast() wait for the dialog
 * or toast that follows. Upload tests log in through the login screen first. They then read what
 * the upload wrote under the app's files folder: a data file with the comment bytes and a meta
 * file of headers that carries the version.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static com.gardevik.drawingexplorertv.ViewerTest.center;
import static com.gardevik.drawingexplorertv.ViewerTest.command;
import static com.gardevik.drawingexplorertv.ViewerTest.commentFile;
import static com.gardevik.drawingexplorertv.ViewerTest.drawing;
import static com.gardevik.drawingexplorertv.ViewerTest.ellipseComment;
import static com.gardevik.drawingexplorertv.ViewerTest.savedComments;
import static com.gardevik.drawingexplorertv.ViewerTest.start;
import static com.gardevik.drawingexplorertv.ViewerTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.account.LoginActivity1;
import com.gardevik.drawingexplorertv.stubs.AccountEndpoints;
import com.gardevik.drawingexplorertv.stubs.StubServer;
import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawing;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Issue D: the viewer's menu, opened by the remote's Menu key, and its five entries; the upload
 * answered by the OSS replacement's local store and the account server's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MainMenuTest {
	/**
	 * Cast to GApplication so the test can read the logged-in userId for the server key.
	 */
	private final GApplication app = (GApplication) RuntimeEnvironment.getApplication();
	/**
	 * Kept so a test can pause the viewer and make it store its screen orientation.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity viewer;
	private GDrawingScene scene;
	private String path;

	@Before
	public void setUp() throws Exception {
		// Runs before every test so the account and upload calls have a server to reach.
		StubServer.start();
	}

	/** The viewer as the app starts it, on a new drawing with an ellipse comment or none. */
	private void open(String name, boolean withComment) throws Exception {
		path = drawing(name);
		// The ellipse comment is written into the drawing's comment file before the viewer starts,
		// so the viewer loads it.
		if (withComment)
			ellipseComment(path);
		controller = start(path);
		viewer = controller.get();
		scene = viewer.drawingScene;
	}

	/** The remote's Menu key: the menu shows. */
	private PopupWindow menu() {
		// Sends only the key down. Idling lets the menu show, and the latest popup must then be a
		// GMainMenuView that is showing.
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow menu = shadowOf(app).getLatestPopupWindow();
		assertTrue(menu instanceof GMainMenuView && menu.isShowing());
		return menu;
	}

	private GMenuItemButton entry(PopupWindow menu, int id) {
		return (GMenuItemButton) menu.getContentView().findViewById(id);
	}

	/** Menu, then a click on the entry; the menu closes. */
	private void choose(int id) {
		PopupWindow menu = menu();
		// The click runs the entry's action; idling lets posted work run before the menu is
		// checked as closed.
		entry(menu, id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isShowing());
	}

	private void answer(int msg, int button) throws Exception {
		// Dialogs can come from background work, so waitFor polls until one is showing. Its
		// message must match before the button is pressed.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(msg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void toast(int msg) throws Exception {
		waitFor(() -> app.getString(msg).equals(ShadowToast.getTextOfLatestToast()));
		// Clears the toast record after a match, so a later toast() cannot match this toast again.
		ShadowToast.reset();
	}

	private static String label(GMenuItemButton entry) {
		return ((TextView) entry.findViewById(R.id.item_text)).getText().toString();
	}

	@Test
	public void menuKeyShowsTheMenuAtTheTopRightAndBackOrATouchOutsideClosesIt() throws Exception {
		open("menu", false);
		PopupWindow menu = menu();
		// Entry ids and their label strings are paired by index.
		int[] ids = {R.id.btnConverScreenOri, R.id.btnZoomAll, R.id.btnShowOrHideComments, R.id.btnClearComments, R.id.btnUploadComments};
		int[] labels = {R.string.hori_ver_screen_convert, R.string.zoomAll, R.string.hidecomments, R.string.clearcomments, R.string.uploadcomments};
		for (int i = 0; i < ids.length; i++)
			assertEquals(app.getString(labels[i]), label(entry(menu, ids[i])));
		assertEquals(R.drawable.main_menu_bg, shadowOf(menu.getBackground()).getCreatedFromResId());
		// The popup window's layout params place it at the top right, 45 px from the top, 90 by
		// 260 px.
		View window = menu.getContentView().getRootView();
		WindowManager.LayoutParams at = (WindowManager.LayoutParams) window.getLayoutParams();
		assertEquals(Gravity.RIGHT | Gravity.TOP, at.gravity & (Gravity.RIGHT | Gravity.TOP));
		assertEquals(45, at.y);
		assertEquals(90, at.width);
		assertEquals(260, at.height);

		// Back, down then up, sent to the popup's window closes it.
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isShowing());

		menu = menu();
		long now = SystemClock.uptimeMillis();
		// An ACTION_OUTSIDE event at x -10, left of the popup, closes it too.
		menu.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -10, 300, 0));
		assertFalse(menu.isShowing());
	}

	@Test
	public void screenOrientationTogglesAndTheNextStartRestoresIt() throws Exception {
		open("rotate", false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
		choose(R.id.btnConverScreenOri);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
		choose(R.id.btnConverScreenOri);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.getRequestedOrientation());
		// A third toggle leaves landscape. Pausing stores it in the "share" preferences under
		// Screen_Orientation.
		choose(R.id.btnConverScreenOri);
		controller.pause();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getSharedPreferences("share", 0).getInt("Screen_Orientation", -1));

		// A new start reads the stored value back.
		open("rotate", false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
	}

	@Test
	public void zoomAllFitsTheCommentsAndEndsTheCommand() throws Exception {
		open("zoom", true);
		float ratio = scene.getWorldScreenRatio();
		// Volume up and D-pad right are sent and command 6 is started before zoom all. After zoom
		// all the ratio is back to its first value, the centre is at (1000, 500) and the command
		// is 1.
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		viewer.glView.getCommandCenter().executeCommand(6, null);

		choose(R.id.btnZoomAll);
		assertEquals(ratio, scene.getWorldScreenRatio(), 1e-6);
		GVector2d center = center(scene);
		assertEquals(1000, center.x, 1e-3);
		assertEquals(500, center.y, 1e-3);
		assertEquals(1, command(viewer));
	}

	@Test
	public void hiddenCommentsCannotBeSelectedUntilShownAgain() throws Exception {
		open("hide", true);
		// the ellipse's right end
		int x = (int) Math.round(scene.getViewWidth() / 2 + 200 / scene.getWorldScreenRatio()), y = scene.getViewHeight() / 2;
		// x above is the view's centre column plus 200 world units in pixels, 200 divided by the
		// world-per-pixel ratio; a ratio of 0.5 would put it 400 px right of centre.
		choose(R.id.btnShowOrHideComments);
		assertFalse(scene.getPrivateComment().getVisible());
		// The comment collection and the scene object that draws it are both hidden; the scene
		// object is read by reflection.
		assertFalse(((GBaseSceneObj) ReflectionHelpers.getField(scene, "privateCommentsSceneObj")).Visible());
		touch(viewer, x, y);
		assertEquals(0, scene.selSet().count());

		PopupWindow menu = menu();
		// Once comments are hidden, the entry's label and icon switch to offering to show them.
		assertEquals(app.getString(R.string.showcomments), label(entry(menu, R.id.btnShowOrHideComments)));
		ImageView icon = (ImageView) entry(menu, R.id.btnShowOrHideComments).findViewById(R.id.item_image);
		assertEquals(R.drawable.ic_show_comments, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// Clicked without choose(), so the menu's closing is not checked here.
		entry(menu, R.id.btnShowOrHideComments).performClick();
		assertTrue(scene.getPrivateComment().getVisible());
		touch(viewer, x, y);
		assertEquals(1, scene.selSet().count());
	}

	@Test
	public void aDrawingOpenedAfterHidingShowsItsCommentsAndTheMenuOffersToHideThem() throws Exception {
		open("hidden", true);
		choose(R.id.btnShowOrHideComments);
		// Back, down then up, finishes the viewer.
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(viewer.isFinishing());

		// The next drawing opens with its comments visible, and the entry offers to hide them, so
		// hiding does not carry over.
		open("reopened", true);
		assertTrue(scene.getPrivateComment().getVisible());
		PopupWindow menu = menu();
		assertEquals(app.getString(R.string.hidecomments), label(entry(menu, R.id.btnShowOrHideComments)));
		entry(menu, R.id.btnShowOrHideComments).performClick();
		assertFalse(scene.getPrivateComment().getVisible());
	}

	@Test
	public void clearCommentsAsksThenDeletesThemWithTheirFolder() throws Exception {
		open("clear", true);
		File photos = new File(GDrawingPathConfig.instance().getPhotoDir());
		photos.mkdirs();
		// A file in the photo folder shows the negative answer leaves the folder alone.
		Files.write(new File(photos, "p.jpg").toPath(), new byte[] {1});
		choose(R.id.btnClearComments);
		answer(R.string.ConfiremClearItems, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, scene.getPrivateComment().items.count());
		assertTrue(photos.exists());

		choose(R.id.btnClearComments);
		answer(R.string.ConfiremClearItems, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, scene.getPrivateComment().items.count());
		// After the positive answer the current comments folder is gone.
		assertFalse(new File(GDrawingPathConfig.instance().getCurCommentsDir()).exists());
	}

	/** Upload from the menu while logged out: the login screen, where the user logs in. */
	private void logInFromTheMenu() throws Exception {
		// Registers the account with the account endpoints first. Uploading while logged out opens
		// LoginActivity1, where the test logs in and waits for that screen to finish.
		AccountEndpoints.addUser(AccountTest.USER, AccountTest.PASSWORD);
		choose(R.id.btnUploadComments);
		LoginActivity1 login = MoreFunctionsTest.next(viewer, LoginActivity1.class);
		AccountTest.logIn(login, AccountTest.USER, AccountTest.PASSWORD);
		waitFor(login::isFinishing);
	}

	/** The server copy of the drawing's comments: its bytes' file and its headers. */
	private File serverCopy(String dir) throws Exception {
		// The key is the user id, "comments/", and the drawing's file name plus .gcrx, URL-encoded
		// as one name, so its slashes become %2F.
		String key = URLEncoder.encode(app.userId + "/comments/" + new File(path).getName() + ".gcrx", "UTF-8");
		// The "data" folder holds the uploaded bytes and "meta" the headers.
		return new File(app.getFilesDir(), "oss/yuntudata/" + dir + "/" + key);
	}

	private String serverVersion() throws Exception {
		Properties meta = new Properties();
		// Headers are stored as a properties file; the version is in
		// X-OSS-Meta-AssignedFileversion.
		meta.load(new FileInputStream(serverCopy("meta")));
		return meta.getProperty("X-OSS-Meta-AssignedFileversion");
	}

	private void upload() throws Exception {
		choose(R.id.btnUploadComments);
		// Each upload asks first; on yes the test waits for the success toast.
		answer(R.string.confiremUploadLocalComments, AlertDialog.BUTTON_POSITIVE);
		toast(R.string.uploadcomments_success);
	}

	@Test
	public void uploadLogsInThenUploadsAndEachUploadRaisesTheVersion() throws Exception {
		open("upload", true);
		logInFromTheMenu();
		upload();
		// After the first upload both the server and the local file are at version 1, and the
		// item's syncFlag is 1.
		assertEquals("1", serverVersion());
		GDrawing saved = savedComments(path);
		assertEquals(1, saved.getCommentFileVersion());
		GBaseDrawingItem item = saved.items.GetIterator().next();
		assertEquals(1, (byte) ReflectionHelpers.getField(item, "syncFlag"));
		// The local bytes are taken after the first upload, ready to compare with the server's
		// copy after the second.
		byte[] local = Files.readAllBytes(new File(commentFile(path, ".gcrx")).toPath());

		upload();
		assertEquals("2", serverVersion());
		assertEquals(2, savedComments(path).getCommentFileVersion());
		// the server holds private.gcrx as it was when uploaded
		assertArrayEquals(local, Files.readAllBytes(serverCopy("data").toPath()));
	}

	@Test
	public void withoutLocalCommentsTheServerCopyIsDeletedThenNothingIsLeftToUpload() throws Exception {
		open("delete", true);
		logInFromTheMenu();
		// Uploads once so the server holds a copy, then clears the local comments.
		upload();
		choose(R.id.btnClearComments);
		answer(R.string.ConfiremClearItems, AlertDialog.BUTTON_POSITIVE);

		choose(R.id.btnUploadComments);
		// With no local comments, upload asks to delete the server copy instead. It is removed,
		// and the local version returns to 0.
		answer(R.string.confiremClearServerComments, AlertDialog.BUTTON_POSITIVE);
		toast(R.string.deleteCommentsInCloudSuccess);
		assertFalse(serverCopy("data").exists());
		assertEquals(0, scene.getPrivateComment().getCommentFileVersion());

		// With nothing on either side, upload only shows a toast, with no dialog.
		choose(R.id.btnUploadComments);
		toast(R.string.noneCommentCanbeUploaded);
	}

	@Test
	public void aFailedUploadReportsANetworkProblem() throws Exception {
		open("failure", true);
		logInFromTheMenu();
		// the store cannot write: its bucket's folder is a file
		File bucket = new File(app.getFilesDir(), "oss/yuntudata");
		bucket.getParentFile().mkdirs();
		// Creating a plain file where the store expects its folder makes the write fail.
		bucket.createNewFile();
		choose(R.id.btnUploadComments);
		answer(R.string.confiremUploadLocalComments, AlertDialog.BUTTON_POSITIVE);
		toast(R.string.network_has_problem);
		// After the failure the network toast shows and the version stays 0.
		assertEquals(0, scene.getPrivateComment().getCommentFileVersion());
	}
}
