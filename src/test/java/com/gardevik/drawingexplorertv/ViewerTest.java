/*
 * Starts MainActivity the way the app does, either with a "filepath" extra or with a VIEW intent,
 * and waits for its loading dialog to close. It then drives the viewer through the command centre,
 * synthetic touches, key presses and broadcasts. Results are checked in three places: the scene's
 * view transform, the UI (message bar, dialogs and popup), and the comment file on disk. The
 * comment file is read back both through a fresh GDrawing load and byte by byte. The helpers are
 * static and package-visible, so records() must stay in step with the layout the viewer writes.
 * open() must run before a test uses viewer or scene.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.MoreFunctionsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.editToolbar.GCmdImgButton;
import com.gardevik.drawingexplorertv.fileManager.FileListStorage;
import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawing;
import com.gardevik.drawingexplorertv.viewer.drawing.GEllipseItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The viewer as the app starts it: MainActivity with a drawing, its comment file, the remote's
 * keys, the message bar and the comment commands of the command centre.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ViewerTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Both are set by open(); scene is the viewer's drawingScene, read for its transform,
	 * selection and comments.
	 */
	private MainActivity viewer;
	private GDrawingScene scene;

	/** A drawing file in the app's folder (the engine's stand-in reads it as empty). */
	static String drawing(String name) throws Exception {
		// mkdirs covers names with folders in them, and createNewFile leaves an existing file
		// untouched. The absolute path is returned because tests compare it with entries in the
		// recent list.
		File file = new File(GDrawingPathConfig.instance().getRootDir(), name + ".dwg");
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file.getAbsolutePath();
	}

	static String commentFile(String drawingPath, String ext) {
		// The extension is passed with its dot and its case, ".gcrx" or ".GVD", so the same helper
		// names both the new and the old comment file.
		return GDrawingPathConfig.instance().getCommentFolder(drawingPath) + File.separator + "private" + ext;
	}

	/** A comment file for the drawing holding one ellipse, (1000, 500), 200 x 100. */
	static void ellipseComment(String drawingPath) {
		// The fit check in the first test treats this ellipse as 400 by 200 world units around
		// (1000, 500), twice the two values given here.
		GDrawing comments = new GDrawing();
		GEllipseItem ellipse = new GEllipseItem();
		ellipse.setParams(new GVector2d(1000, 500), 200, 100);
		comments.items.add(ellipse);
		comments.setFilename(commentFile(drawingPath, ".gcrx"));
		comments.SaveToFile(new GFileIOManager(RuntimeEnvironment.getApplication()));
	}

	/** The viewer as the app starts it, once its loading dialog has closed. */
	static ActivityController<MainActivity> start(Intent intent) throws Exception {
		// setup() returns while loading still runs, so the latest dialog must be the loading
		// dialog, and the test polls until it is hidden before anything reads the scene.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof GLoadProgressDialog);
		waitFor(() -> !loading.isShowing());
		return controller;
	}

	static ActivityController<MainActivity> start(String drawingPath) throws Exception {
		return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("filepath", drawingPath));
	}

	private void open(Intent intent) throws Exception {
		viewer = start(intent).get();
		scene = viewer.drawingScene;
	}

	private String open(String name) throws Exception {
		String path = drawing(name);
		open(new Intent(app, MainActivity.class).putExtra("filepath", path));
		return path;
	}

	/**
	 * Command type 1 is what the other commands return to when they end, which the tests check
	 * after each finished command.
	 */
	static int command(MainActivity viewer) {
		return viewer.glView.getCommandCenter().getCurrentCommand().Type();
	}

	/**
	 * Idling lets the UI the command posts, such as the message bar, appear before the assertions.
	 */
	private void run(int type, Object[] params) {
		viewer.glView.getCommandCenter().executeCommand(type, params);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A touch on the viewer's GL view: down, moves, up, then the time to tell a single tap from a
	 * double one. One point is a tap.
	 */
	static void touch(MainActivity viewer, int... xy) {
		// All events of one gesture share the down time. The first pair is the down, the later
		// pairs are moves, and the last pair is reused for the up. Example: touch(v, 100, 100,
		// 150, 130, 200, 100) sends down at (100, 100), moves to (150, 130) and (200, 100), then
		// up at (200, 100). With one pair, down and up fall on the same point.
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < xy.length; i += 2)
			viewer.glView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
					i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
		viewer.glView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
				MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
		// 400 ms are run on the main looper so that a delayed single-tap action fires before the
		// next touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
	}

	/** The text of the command message bar, null while it is hidden. */
	static String message(Activity viewer) {
		// Visibility of the bar, not the text, decides hidden: a hidden bar gives null even if the
		// TextView still holds old text.
		View bar = viewer.findViewById(R.id.cmdMessageBar);
		return bar.getVisibility() == View.VISIBLE ? ((TextView) viewer.findViewById(R.id.tvCmdMessage)).getText().toString() : null;
	}

	static GVector2d center(GDrawingScene scene) {
		// Integer halves of the view size. The returned point is what the middle pixel shows, so
		// it moves when the view pans or zooms.
		return scene.screenToWorld(scene.getViewWidth() / 2, scene.getViewHeight() / 2);
	}

	/** The private comments as a new load of the drawing's comment file finds them. */
	static GDrawing savedComments(String drawingPath) {
		// A fresh GDrawing is loaded, so the result reflects only what reached the file, not the
		// scene's memory.
		GDrawing drawing = new GDrawing();
		drawing.loadFromFile(new GFileIOManager(RuntimeEnvironment.getApplication()), commentFile(drawingPath, ".gcrx"));
		return drawing;
	}

	static List<GBaseDrawingItem> saved(String drawingPath) {
		// Copies the iterator into a list so tests can index items in file order.
		List<GBaseDrawingItem> items = new ArrayList<GBaseDrawingItem>();
		for (Iterator<GBaseDrawingItem> it = savedComments(drawingPath).items.GetIterator(); it.hasNext();)
			items.add(it.next());
		return items;
	}

	/** Type and colour of each item record of the comment file, read straight from its bytes. */
	static List<int[]> records(String file) throws Exception {
		// The reads must follow the file's layout in order: a string with a one-byte length, 11
		// bytes passed over unread, then a string with a two-byte length.
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		StreamUtil.readUTF8StringWithLenBytes(in, 1);
		in.skipBytes(4 + 4 + 3);
		StreamUtil.readUTF8StringWithLenBytes(in, 2);
		List<int[]> records = new ArrayList<int[]>();
		// Each record is a short type, an int length and that many bytes; the colour is the int at
		// bytes 9 to 12 of the record's data.
		for (int n = StreamUtil.readInt(in); n > 0; n--) {
			int type = StreamUtil.readShort(in);
			byte[] data = new byte[StreamUtil.readInt(in)];
			in.readFully(data);
			DataInputStream item = new DataInputStream(new ByteArrayInputStream(data, 9, 4));
			records.add(new int[] {type, StreamUtil.readInt(item)});
		}
		in.close();
		return records;
	}

	static void assertBox(GBox2d box, GVector2d p1, GVector2d p2) {
		// min and max make the order of the two corners irrelevant; 1e-3 absorbs rounding in
		// screen-to-world conversion.
		assertEquals(Math.min(p1.x, p2.x), box.minPt.x, 1e-3);
		assertEquals(Math.min(p1.y, p2.y), box.minPt.y, 1e-3);
		assertEquals(Math.max(p1.x, p2.x), box.maxPt.x, 1e-3);
		assertEquals(Math.max(p1.y, p2.y), box.maxPt.y, 1e-3);
	}

	@Test
	public void opensDrawingWithItsCommentsAndFitsThem() throws Exception {
		String path = drawing("plan");
		ellipseComment(path);

		open(new Intent(app, MainActivity.class).putExtra("filepath", path));

		// The loading dialog is still the latest dialog after it closes, so its title can be
		// checked here.
		assertEquals(app.getString(R.string.fileopening),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progress_title)).getText().toString());
		assertEquals("plan", ((TextView) viewer.findViewById(R.id.drawingName)).getText().toString());
		// Opening puts the path first in the recent list and sets the flag that makes the TV home
		// rebuild its recent tab.
		assertEquals(path, FileListStorage.instance().getRecentOpenedFiles().get(0));
		assertTrue(((GApplication) app).isTvFileRecentOpenChange);
		assertEquals(1, scene.getPrivateComment().items.count());
		// The engine's stand-in has no extents, so the ellipse fills the view.
		assertEquals(1000, center(scene).x, 1e-3);
		assertEquals(500, center(scene).y, 1e-3);
		// The ratio is world units per pixel. The larger of the two axis ratios makes both extents
		// fit, and 1.1 adds a margin. For a view 960 by 540 px, 400/960 ≈ 0.417 beats 200/540 ≈
		// 0.370, giving about 0.458.
		assertEquals(Math.max(400.0 / scene.getViewWidth(), 200.0 / scene.getViewHeight()) * 1.1,
				scene.getWorldScreenRatio(), 1e-4);
		// Opening a drawing also places a non-empty xfont.jff in the root folder.
		assertTrue(new File(GDrawingPathConfig.instance().getRootDir(), "xfont.jff").length() > 0);

		// A drawing without an extension, in a folder with a dot in its name.
		File bare = new File(GDrawingPathConfig.instance().getRootDir(), "v1.2/plan");
		bare.getParentFile().mkdirs();
		bare.createNewFile();
		open(new Intent(app, MainActivity.class).putExtra("filepath", bare.getPath()));
		// The name is taken from the file name alone, so the dot in "v1.2" is not treated as an
		// extension.
		assertEquals("plan", ((TextView) viewer.findViewById(R.id.drawingName)).getText().toString());
	}

	@Test
	public void oldGvdCommentsOpenedByViewIntentBecomeGcrx() throws Exception {
		String path = drawing("old plan");
		File gvd = new File(commentFile(path, ".GVD"));
		gvd.getParentFile().mkdirs();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Header as written: a string with a one-byte length, a version string with a one-byte
		// length, three ints, two strings with four-byte lengths, then the layer count.
		StreamUtil.writeUTF8StringWithLenBytes(out, "GrandSoftVectorDrawing", 1);
		StreamUtil.writeUTF8StringWithLenBytes(out, "2.1", 1);
		StreamUtil.writeInt(out, 0);
		StreamUtil.writeInt(out, 100);
		StreamUtil.writeInt(out, 100);
		StreamUtil.writeUTF8StringWithLenBytes(out, "", 4);
		StreamUtil.writeUTF8StringWithLenBytes(out, "", 4);
		StreamUtil.writeInt(out, 1); // layer 0
		StreamUtil.writeInt(out, 0);
		StreamUtil.writeUTF8StringWithLenBytes(out, "0", 1);
		StreamUtil.writeInt(out, 0xff);
		out.writeBoolean(true);
		// An ellipse and a text comment in the old layout, then a type this version does not know:
		// with no length field, what follows it cannot be found.
		StreamUtil.writeInt(out, 5);
		// Each record is a type byte, five ints whose last (0xff00) is the colour later checked, a
		// string, two ints and a double, then a type-specific body. Type 120 stops the read, so
		// only the first two records of the five load.
		for (int type : new int[] {101, 105, 120, 101, 101}) {
			out.writeByte(type);
			for (int value : new int[] {7, 0, 0, type, 0xff00})
				StreamUtil.writeInt(out, value);
			StreamUtil.writeUTF8StringWithLenBytes(out, "", 4);
			StreamUtil.writeInt(out, 0);
			StreamUtil.writeInt(out, 0);
			StreamUtil.writeDouble(out, 0);
			if (type == 101) {
				StreamUtil.writeShort(out, (short) 1);
				// The ellipse's four doubles give the box asserted below: 5 ± 2 spans 3 to 7 and 6
				// ± 1 spans 5 to 7.
				for (double value : new double[] {5, 6, 2, 1})
					StreamUtil.writeDouble(out, value);
			} else if (type == 105) {
				StreamUtil.writeUTF8StringWithLenBytes(out, "Old note", 2);
				StreamUtil.writeFloat(out, 3);
				StreamUtil.writeFloat(out, 0);
				StreamUtil.writeDouble(out, 10);
				StreamUtil.writeDouble(out, 20);
				out.write(new byte[] {0, 1});
				StreamUtil.writeUTF8StringWithLenBytes(out, "", 1);
				out.write(new byte[] {0, 0});
				StreamUtil.writeInt(out, 0);
			}
		}
		Files.write(gvd.toPath(), bytes.toByteArray());

		// A VIEW intent carries the path in its Uri instead of the "filepath" extra.
		open(new Intent(Intent.ACTION_VIEW, Uri.parse("file://" + path)));

		assertEquals("old plan", ((TextView) viewer.findViewById(R.id.drawingName)).getText().toString());
		// After loading, the old file is gone and its two items sit in the .gcrx file, the text
		// record still holding colour 0xff00.
		assertFalse(gvd.exists());
		List<GBaseDrawingItem> items = saved(path);
		assertEquals(2, items.size());
		assertBox(items.get(0).getBoundingBox(), new GVector2d(3, 5), new GVector2d(7, 7));
		assertEquals("Old note", items.get(1).getAttachText());
		assertEquals(0xff00, records(commentFile(path, ".gcrx")).get(1)[1]);
	}

	@Test
	public void cancellingTheLoadClosesTheViewer() throws Exception {
		String path = drawing("cancelled");
		// Old comments that are slow to come: the load waits for them after the cancel.
		File gvd = new File(commentFile(path, ".GVD"));
		gvd.getParentFile().mkdirs();
		// A named pipe blocks any reader until a writer opens it, so the load stops on this file.
		// The test needs a mkfifo command on the host, and its exit code is not checked.
		new ProcessBuilder("mkfifo", gvd.getPath()).start().waitFor();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("filepath", path)).setup();
		viewer = controller.get();
		// Cancelling the loading dialog, then idling so the cancel is handled, must finish the
		// viewer while the load is still blocked.
		ShadowDialog.getLatestDialog().cancel();
		ShadowLooper.idleMainLooper();
		assertTrue(viewer.isFinishing());
		// The screen is destroyed before the pipe is released, so the load finishes after its
		// activity is gone.
		controller.pause().stop().destroy();
		// Writing no bytes opens the pipe for writing and closes it, so the blocked reader sees
		// end of file.
		Files.write(gvd.toPath(), new byte[0]);
		// The load ends with the scene it began with: the empty old file is done with.
		waitFor(() -> !gvd.exists());
	}

	@Test
	public void remoteKeysZoomPanAndGoBackHome() throws Exception {
		open("keys");
		float ratio = scene.getWorldScreenRatio();
		GVector2d c = center(scene);

		// Volume up divides the ratio by 1.3 and volume down divides by 0.8. From 1.0 the steps
		// are 0.769, then 0.962. The centre x is unchanged, so zooming keeps the view's centre
		// fixed.
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(ratio / 1.3f, scene.getWorldScreenRatio(), 1e-6);
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		ratio = ratio / 1.3f / 0.8f;
		assertEquals(ratio, scene.getWorldScreenRatio(), 1e-6);
		assertEquals(c.x, center(scene).x, 1e-3);

		// The drawing moves 100 px with the key, so the view's centre shows what lay 100 px the
		// other way.
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		// The ratio converts pixels to world units, so a 100 px move shifts the centre by 100 ×
		// ratio. Right and up both lower a coordinate, and left then down bring the centre back.
		assertEquals(c.x - 100 * ratio, center(scene).x, 1e-3);
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		assertEquals(c.y - 100 * ratio, center(scene).y, 1e-3);
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
		viewer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		assertEquals(c.x, center(scene).x, 1e-3);
		assertEquals(c.y, center(scene).y, 1e-3);

		// Back finishes the viewer and starts the TV home screen.
		viewer.onBackPressed();
		assertTrue(viewer.isFinishing());
		assertEquals(TvDefaultActivity.class.getName(),
				shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void commandMessageBroadcastShowsAndHidesTheBar() throws Exception {
		open("messages");
		// The extra is a string resource id, and -1, sent below, hides the bar.
		app.sendBroadcast(new Intent("com.Android.drawingviewer.cmdMessagechange")
				.putExtra("MessageStr", R.string.length_command_step2));
		ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.length_command_step2), message(viewer));
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewer.findViewById(R.id.cmdMessageBar).getLayoutParams();
		// While shown, the bar is laid out below the title bar.
		assertEquals(R.id.mainTitleBar, params.getRules()[RelativeLayout.BELOW]);

		app.sendBroadcast(new Intent("com.Android.drawingviewer.cmdMessagechange").putExtra("MessageStr", -1));
		ShadowLooper.idleMainLooper();
		assertNull(message(viewer));
	}

	@Test
	public void dragCommandsDrawPolylineRectangleAndEllipse() throws Exception {
		String path = open("shapes");
		// The colour is set before any shape is drawn, so each of the three records must carry
		// 0xff0000ff.
		scene.setCommmentColor(0xff0000ff);
		GCmdImgButton pen = new GCmdImgButton(viewer);
		// A locked button passed as the command's parameter keeps the polyline command on after a
		// stroke, so the next touch draws again.
		pen.setLocked(true);
		run(2, new Object[] {pen});
		touch(viewer, 100, 100, 150, 130, 200, 100);
		touch(viewer, 300, 300); // a tap draws nothing
		assertEquals(2, command(viewer)); // locked: stays on for the next stroke
		run(3, null);
		touch(viewer, 100, 100, 200, 200, 300, 250);
		assertEquals(1, command(viewer));
		run(4, null);
		touch(viewer, 400, 100, 500, 300);
		assertEquals(1, command(viewer));

		List<GBaseDrawingItem> items = saved(path);
		assertEquals(3, items.size());
		// The polyline's box spans its points: x 100 to 200, y 100 to 130. The rectangle's middle
		// point (200, 200) lies inside the corners of its first and last points. The ellipse's box
		// runs from the down point to the up point.
		assertBox(items.get(0).getBoundingBox(), scene.screenToWorld(100, 100), scene.screenToWorld(200, 130));
		assertBox(items.get(1).getBoundingBox(), scene.screenToWorld(100, 100), scene.screenToWorld(300, 250));
		assertBox(items.get(2).getBoundingBox(), scene.screenToWorld(400, 100), scene.screenToWorld(500, 300));
		List<int[]> records = records(commentFile(path, ".gcrx"));
		for (int i = 0; i < 3; i++) {
			// Record types 6, 100 and 101 follow the drawing order of polyline, rectangle and
			// ellipse.
			assertEquals(new int[] {6, 100, 101}[i], records.get(i)[0]);
			assertEquals(0xff0000ff, records.get(i)[1]);
		}
	}

	@Test
	public void tapCommandsAddTextLengthAndCoordinates() throws Exception {
		String path = open("labels");
		run(6, null);
		assertEquals(app.getString(R.string.text_command_step1), message(viewer));
		// For each text the touch opens an input dialog whose view is the EditText; OK is pressed
		// after the text is set.
		for (String text : new String[] {"   ", "Door"}) {
			touch(viewer, 200, 200);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(dialog).getView()).setText(text);
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			// Blank text adds nothing and the command stays.
			assertEquals(text.trim().isEmpty() ? 6 : 1, command(viewer));
		}

		run(8, null);
		assertEquals(app.getString(R.string.length_command_step1), message(viewer));
		// The length command takes two taps, and the message bar moves from step 1 to step 2
		// between them.
		touch(viewer, 100, 300);
		assertEquals(app.getString(R.string.length_command_step2), message(viewer));
		touch(viewer, 400, 300);
		// The new length is handed to the scan command selected.
		assertEquals(1, command(viewer));
		// The finished length is left selected, one item, with the message telling how to change
		// it.
		assertEquals(1, scene.selSet().count());
		assertEquals(app.getString(R.string.change_length_comment), message(viewer));

		run(9, null);
		assertEquals(app.getString(R.string.coord_command_step1), message(viewer));
		touch(viewer, 500, 200);
		assertEquals(app.getString(R.string.coord_command_step2), message(viewer));
		touch(viewer, 600, 150);
		assertEquals(1, command(viewer));

		// Items are in creation order: text, length (type 106), coordinate (type 109); the
		// length's box holds both taps and the coordinate's box holds its first tap.
		List<GBaseDrawingItem> items = saved(path);
		assertEquals(3, items.size());
		assertEquals("Door", items.get(0).getAttachText());
		assertEquals(106, items.get(1).getType());
		assertTrue(items.get(1).getBoundingBox().containPoint(scene.screenToWorld(100, 300)));
		assertTrue(items.get(1).getBoundingBox().containPoint(scene.screenToWorld(400, 300)));
		assertEquals(109, items.get(2).getType());
		assertTrue(items.get(2).getBoundingBox().containPoint(scene.screenToWorld(500, 200)));
	}

	/**
	 * Photo marker: the tap saves a GImageItem of image type 1 at once and shows a GPhotoWindow,
	 * whose first dialog item starts the camera with request code 1 and an output file in the
	 * photo folder.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: the photo is decoded for real
	public void photoMarkerHandsOverToTheCamera() throws Exception {
		String path = open("photos");
		run(5, null);
		assertEquals(app.getString(R.string.cameraprompt), message(viewer));
		touch(viewer, 300, 200);
		List<GBaseDrawingItem> items = saved(path);
		assertEquals(1, ((GImageItem) items.get(0)).getImageType());

		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		assertTrue(window instanceof GPhotoWindow && window.isShowing());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // take a photo
		ShadowActivity.IntentForResult camera = shadowOf(viewer).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(1, camera.requestCode);
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		File photo = new File(output.getPath());
		assertEquals(GDrawingPathConfig.instance().getPhotoDir(), photo.getParent());

		// camera.png from the root folder is copied to where the camera was told to write; the
		// result carries no data, so the viewer must find the photo through the output path it
		// chose.
		Files.copy(new File(GDrawingPathConfig.instance().getRootDir(), "camera.png").toPath(), photo.toPath());
		shadowOf(viewer).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowLooper.idleMainLooper();
		// The marker's attachment list holds the photo's file name, not its full path.
		assertEquals(Arrays.asList(photo.getName()), ((GImageItem) saved(path).get(0)).getAttachmentList());
		GridView shown = window.getContentView().findViewById(R.id.photolist);
		assertNotNull(shown.getAdapter().getItem(0)); // the picture decoded
		// Dismissing the window ends the command.
		window.dismiss();
		assertEquals(1, command(viewer));
	}

	@Test
	public void voiceMarkerKeepsTheRecordingThatComesBack() throws Exception {
		String path = open("voices");
		run(7, null);
		assertEquals(app.getString(R.string.audioprompt), message(viewer));
		touch(viewer, 300, 200);
		ShadowActivity.IntentForResult recorder = shadowOf(viewer).getNextStartedActivityForResult();
		assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, recorder.intent.getAction());
		// The recorder is started with request code 17.
		assertEquals(17, recorder.requestCode);

		// The recording lies in the system temp folder; the checks below show the viewer copies
		// its bytes into the voice folder and stores that copy's name on a marker of image type 2.
		File recording = File.createTempFile("rec", ".amr");
		Files.write(recording.toPath(), new byte[] {1, 2, 3});
		shadowOf(viewer).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recording)));
		ShadowLooper.idleMainLooper();

		assertEquals(1, command(viewer));
		GImageItem marker = (GImageItem) saved(path).get(0);
		assertEquals(2, marker.getImageType());
		File kept = new File(GDrawingPathConfig.instance().getVoiceDir(), marker.getAttachmentList().get(0));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(kept.toPath()));
	}
}
