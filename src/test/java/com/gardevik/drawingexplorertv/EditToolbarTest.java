/*
 * Drives the viewer's edit toolbar with Robolectric on a 960x540 landscape screen, sending clicks,
 * taps, drags, pinches and double taps and checking what they do. Each test first calls open(),
 * which fills the viewer and scene fields that every other helper reads. find() walks the view
 * tree so buttons and panels are reached by their position. Touch helpers send events straight to
 * the GL view. Results are read from the running command id, the scene, the saved comment file,
 * and the dialogs, popups, toasts and started activities the shadows record. click() and idle()
 * run the main looper so posted work finishes before each assertion.
 */
package com.gardevik.drawingexplorertv;

import static com.gardevik.drawingexplorertv.ViewerTest.assertBox;
import static com.gardevik.drawingexplorertv.ViewerTest.center;
import static com.gardevik.drawingexplorertv.ViewerTest.command;
import static com.gardevik.drawingexplorertv.ViewerTest.commentFile;
import static com.gardevik.drawingexplorertv.ViewerTest.drawing;
import static com.gardevik.drawingexplorertv.ViewerTest.message;
import static com.gardevik.drawingexplorertv.ViewerTest.records;
import static com.gardevik.drawingexplorertv.ViewerTest.saved;
import static com.gardevik.drawingexplorertv.ViewerTest.start;
import static com.gardevik.drawingexplorertv.ViewerTest.touch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.gardevik.drawingexplorertv.editToolbar.GCmdImgButton;
import com.gardevik.drawingexplorertv.editToolbar.GEditToolBar;
import com.gardevik.drawingexplorertv.editToolbar.GSubViewLayout;
import com.gardevik.drawingexplorertv.editToolbar.GToolBarImgButton;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GLengthCommentItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GRectangleItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GTextCommentItem;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The viewer's edit toolbar as the app starts it: its buttons and panels, selecting and editing
 * comments by taps and drags, and the photo and voice notes of their markers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class EditToolbarTest {
	/**
	 * The Robolectric application, used to look up strings and to reach the shadow records of
	 * popups, toasts and activity checks.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private MainActivity viewer;
	private GDrawingScene scene;

	/**
	 * Creates a drawing by name through the ViewerTest helpers, starts the viewer on it, and keeps
	 * the activity and its scene for the other helpers. It returns the drawing's path for saved()
	 * and commentFile() checks.
	 */
	private String open(String name) throws Exception {
		String path = drawing(name);
		viewer = start(path).get();
		scene = viewer.drawingScene;
		return path;
	}

	/**
	 * Depth-first search that tests the root first, then each child in index order. get(0) is
	 * therefore the first match in tree order, and get(i) counts matches in that order. When
	 * nothing matches the list is empty, so a caller's get(0) throws.
	 */
	static <T> List<T> find(View view, Class<T> cls) {
		List<T> found = new ArrayList<T>();
		if (cls.isInstance(view))
			found.add(cls.cast(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				found.addAll(find(((ViewGroup) view).getChildAt(i), cls));
		return found;
	}

	private GEditToolBar toolbar() {
		// Searches from the decor view on every call and takes the first toolbar found.
		return find(viewer.getWindow().getDecorView(), GEditToolBar.class).get(0);
	}

	/** The toolbar's buttons: edit, measure, camera, layers, layouts, colour. */
	private GToolBarImgButton bar(int i) {
		// Index i counts only GToolBarImgButton views inside the toolbar, in tree order, which
		// gives the order listed above.
		return find(toolbar(), GToolBarImgButton.class).get(i);
	}

	/** The panel open over the toolbar, null when none is. */
	private View panel() {
		// Takes the toolbar's first GSubViewLayout and asks which view it shows now.
		return find(toolbar(), GSubViewLayout.class).get(0).getCurView();
	}

	private GCmdImgButton panelButton(int i) {
		// Counts command buttons inside the open panel only, so the same index names a different
		// button in each panel. A panel must be open, because find() recurses into the returned
		// view.
		return find(panel(), GCmdImgButton.class).get(i);
	}

	private static void click(View v) {
		// performClick runs the listener at once; idling the main looper afterwards lets anything
		// it posted, such as panel changes or dialogs, run before the test asserts.
		v.performClick();
		ShadowLooper.idleMainLooper();
	}

	private void dispatch(MotionEvent event) {
		// Events go to the GL view directly, not through the activity, so no toolbar view sees
		// them.
		viewer.glView.dispatchTouchEvent(event);
	}

	private static void idle(int millis) {
		// Advances the paused main looper's clock and runs the tasks that fall due in that time,
		// such as delayed gesture handling.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Two fingers on a level with (x, y), each move spreading them to x -/+ the next half span. */
	private void pinch(int x, int y, int... halfSpans) {
		long down = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
		fingers[1].id = 1;
		MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
		at[0].y = at[1].y = y;
		// Shifting index 1 into the action's pointer index bits makes POINTER_DOWN and POINTER_UP
		// refer to the second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		// Runs one pass more than there are spans, and the index is clamped to the last entry.
		// Pass 0 puts the second finger down at the first span, middle passes move, and the last
		// pass lifts it at the final span. With x 400 and spans 100, 150, 225 the fingers go
		// 300/500, 250/550 and 175/625, then lift at 175/625.
		for (int i = 0; i <= halfSpans.length; i++) {
			int half = halfSpans[Math.min(i, halfSpans.length - 1)];
			at[0].x = x - half;
			at[1].x = x + half;
			int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | second
					: i < halfSpans.length ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_POINTER_UP | second;
			// The gesture must open with a plain ACTION_DOWN holding one pointer. It reads the
			// same coordinate array, so the first finger lands at x - half.
			if (i == 0)
				dispatch(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
			dispatch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		// The final ACTION_UP ends the gesture, and 400 ms of idling lets delayed handling settle
		// before the zoom is read.
		dispatch(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
		idle(400);
	}

	private void doubleTap(int x, int y) {
		// Two down/up pairs at the same point, each taking no time, 100 ms apart on the looper
		// clock.
		for (int i = 0; i < 2; i++) {
			long down = SystemClock.uptimeMillis();
			dispatch(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
			dispatch(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, x, y, 0));
			idle(100);
		}
	}

	/** A photo (1) or voice (2) marker on the screen point, as the marker commands add it. */
	private GImageItem marker(int imageType, int x, int y) {
		GImageItem marker = new GImageItem(imageType);
		// Placed at the world point under (x, y), so a later touch at the same pixels hits it as
		// long as the view does not move.
		marker.setPostion(scene.screenToWorld(x, y));
		marker.setSize(32, 32);
		return marker;
	}

	private static int drawableId(android.graphics.drawable.Drawable drawable) {
		// Robolectric records which resource a drawable was created from; comparing ids checks
		// which icon or background a view shows.
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test
	public void editButtonsStartAndCancelTheCommentCommands() throws Exception {
		String path = open("edit");
		GToolBarImgButton edit = bar(0);
		click(edit);
		assertTrue(edit.isChecked());
		int[] types = {3, 4, 2, 6, 7}; // rectangle, ellipse, polyline, text, voice
		// Each click starts that button's command, checks it and unchecks the button clicked
		// before. For i == 0 the check looks at button 1 instead, which has not been clicked yet
		// and must be unchecked.
		for (int i = 0; i < types.length; i++) {
			click(panelButton(i));
			assertEquals(types[i], command(viewer));
			assertTrue(panelButton(i).isChecked());
			assertFalse(panelButton(i == 0 ? 1 : i - 1).isChecked());
		}
		click(panelButton(4)); // a checked button cancels
		// The viewer reports command 1 after this cancel, and again whenever a command ends or is
		// cancelled below.
		assertEquals(1, command(viewer));
		assertFalse(panelButton(4).isChecked());

		// The rectangle ends after one; the polyline is locked and stays on for more.
		click(panelButton(0));
		// The rectangle is drawn by one touch sequence; afterwards its command has ended and its
		// button is unchecked.
		touch(viewer, 100, 100, 200, 200, 300, 250);
		assertEquals(1, command(viewer));
		assertFalse(panelButton(0).isChecked());
		GCmdImgButton polyline = panelButton(2);
		click(polyline);
		touch(viewer, 100, 300, 200, 350);
		touch(viewer, 400, 300, 500, 350);
		assertEquals(2, command(viewer));
		assertTrue(polyline.isChecked());
		// Three comments are saved: the rectangle and one for each of the two polyline touch
		// sequences.
		assertEquals(3, saved(path).size());

		// Closing the panel cancels the running edit command.
		click(edit);
		// Clicking the checked edit button again closes its panel.
		assertNull(panel());
		assertEquals(1, command(viewer));
		assertFalse(polyline.isChecked());

		// The camera button starts command 5 with no panel; a second click cancels it.
		click(bar(2));
		assertEquals(5, command(viewer));
		assertTrue(bar(2).isChecked());
		click(bar(2));
		assertEquals(1, command(viewer));
		assertFalse(bar(2).isChecked());
	}

	@Test
	public void measureButtonsStartLengthAndCoordinateCommands() throws Exception {
		open("measure");
		click(bar(1));
		GCmdImgButton length = panelButton(0), coord = panelButton(1);
		click(length);
		assertEquals(8, command(viewer));
		assertTrue(length.isChecked());
		// The length command shows its first step's prompt in the viewer's message bar.
		assertEquals(app.getString(R.string.length_command_step1), message(viewer));
		click(coord);
		assertEquals(9, command(viewer));
		assertTrue(coord.isChecked());
		assertFalse(length.isChecked());
		// Clicking the checked coordinate button cancels it, the same as an edit button.
		click(coord);
		assertEquals(1, command(viewer));
		assertFalse(coord.isChecked());
		// Unlike an edit command, a measure goes on when its panel closes.
		click(length);
		// Clicking the measure button closes its panel while the length command keeps running.
		click(bar(1));
		assertNull(panel());
		assertEquals(8, command(viewer));
	}

	@Test
	public void paletteSetsTheColourOfTheNextComment() throws Exception {
		String path = open("colour");
		// The scene's comment colour before any swatch is picked.
		assertEquals(0xff299aeb, scene.getCommentColor());
		click(bar(5));
		// The colour panel holds eight swatch ImageViews. The current one, at first the third, has
		// the toolbar_subview_shape background.
		List<ImageView> swatches = find(panel(), ImageView.class);
		assertEquals(8, swatches.size());
		assertEquals(R.drawable.toolbar_subview_shape, drawableId(swatches.get(2).getBackground()));

		// Picking swatch 0 sets the colour, closes the panel and unchecks the colour button. It
		// also moves the highlight, so the old swatch is left with a plain ColorDrawable.
		click(swatches.get(0));
		assertEquals(0xff0b1bb7, scene.getCommentColor());
		assertNull(panel());
		assertFalse(bar(5).isChecked());
		assertEquals(R.drawable.toolbar_subview_shape, drawableId(swatches.get(0).getBackground()));
		assertTrue(swatches.get(2).getBackground() instanceof ColorDrawable);

		click(bar(0));
		click(panelButton(0));
		touch(viewer, 100, 100, 200, 200);
		// records() reads the comment file; field 1 of the first record holds the colour the new
		// rectangle was saved with.
		assertEquals(0xff0b1bb7, records(commentFile(path, ".gcrx")).get(0)[1]);
	}

	@Test
	public void layerRowTogglesVisibilityAndATapOnTheDrawingClosesThePanel() throws Exception {
		open("layers");
		click(bar(3));
		ListView list = (ListView) panel();
		// The drawing has a single layer, named "0", and its row shows the visible icon.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("0", find(row, TextView.class).get(0).getText().toString());
		assertEquals(R.drawable.layer_visible, drawableId(find(row, ImageView.class).get(0).getDrawable()));

		// A row click flips the layer's visibility; a second click flips it back.
		list.performItemClick(row, 0, 0);
		assertFalse(scene.getLayerDataByIndex(0).isVisible);
		// getView is called again because the row built before the click keeps its old look.
		row = list.getAdapter().getView(0, null, list);
		assertEquals(0xff383637, ((ColorDrawable) row.getBackground()).getColor());
		assertEquals(R.drawable.layer_invisible, drawableId(find(row, ImageView.class).get(0).getDrawable()));
		list.performItemClick(row, 0, 0);
		assertTrue(scene.getLayerDataByIndex(0).isVisible);

		// A tap on the drawing where no comment lies closes the open panel and unchecks its
		// button.
		touch(viewer, 600, 300);
		assertNull(panel());
		assertFalse(bar(3).isChecked());
	}

	@Test
	public void paperLayoutCancelsTheCommandAndHidesTheEditButtons() throws Exception {
		open("layouts");
		// A length measure is started first, to show that opening the layouts panel leaves it
		// running.
		click(bar(1));
		click(panelButton(0));
		click(bar(4));
		assertEquals(8, command(viewer)); // the measure goes on
		ListView list = (ListView) panel();
		// Two entries: model space at 0 and the paper layout "Layout1" at 1.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Layout1", find(list.getAdapter().getView(1, null, list), TextView.class).get(0).getText().toString());

		// Picks entry 1 without a row view. The choice takes effect once the looper idles.
		list.performItemClick(null, 1, 1);
		ShadowLooper.idleMainLooper();
		// currentLayout is read by reflection from the shadow Robolectric keeps for the scene.
		assertEquals(1, (int) ReflectionHelpers.getField(Shadow.extract(scene), "currentLayout"));
		assertEquals(1, command(viewer));
		// In the paper layout only buttons 3 and 4, layers and layouts, stay VISIBLE. The others
		// become INVISIBLE, which keeps their place in the bar.
		for (int i = 0; i < 6; i++)
			assertEquals(i == 3 || i == 4 ? View.VISIBLE : View.INVISIBLE, bar(i).getVisibility());

		list.performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		assertEquals(0, (int) ReflectionHelpers.getField(Shadow.extract(scene), "currentLayout"));
		for (int i = 0; i < 6; i++)
			assertEquals(View.VISIBLE, bar(i).getVisibility());
	}

	@Test
	public void withNothingSelectedDragPansAndPinchAndDoubleTapZoom() throws Exception {
		open("navigate");
		float ratio = scene.getWorldScreenRatio();
		GVector2d c = center(scene);
		// A drag of 100 px right and 40 px down moves the view centre the opposite way in world
		// units. x drops by 100 times the world-per-pixel ratio and y rises by 40 times it, since
		// the test expects screen y and world y to run in opposite directions.
		touch(viewer, 400, 300, 450, 300, 500, 340);
		assertEquals(c.x - 100 * ratio, center(scene).x, 1e-3);
		assertEquals(c.y + 40 * ratio, center(scene).y, 1e-3);
		// The span goes from 200 through 300 to 450 px. The test expects the ratio to end at ratio
		// / 1.5, the step from 150 to 225.
		pinch(400, 300, 100, 150, 225);
		assertEquals(ratio / 1.5f, scene.getWorldScreenRatio(), 1e-6);
		// The double tap halves the ratio again, from ratio / 1.5 to ratio / 3.
		doubleTap(400, 300);
		assertEquals(ratio / 3f, scene.getWorldScreenRatio(), 1e-6);
	}

	@Test
	public void tapSelectsThenDragsReshapeAndMoveAndMarkersDeleteAndEdit() throws Exception {
		String path = open("select");
		touch(viewer, 400, 300, 410, 300); // a pan ends the fit, so the screen points below stay put
		// Each comment is built from screen points turned into world points, so the taps below hit
		// known pixels. The text's height is 30 px expressed in world units.
		GRectangleItem rect = new GRectangleItem();
		rect.setParams(scene.screenToWorld(200, 150), scene.screenToWorld(400, 300));
		GTextCommentItem text = new GTextCommentItem(scene.screenToWorld(600, 400), 30 * scene.getWorldScreenRatio());
		text.setText("Door");
		GLengthCommentItem length = new GLengthCommentItem();
		length.setStartPt(scene.screenToWorld(700, 30)); // its label stands above it
		length.setEndPt(scene.screenToWorld(900, 30));
		scene.addPrivateComment(rect);
		scene.addPrivateComment(text);
		scene.addPrivateComment(length);

		// A tap inside the rectangle selects it.
		touch(viewer, 300, 200);
		assertTrue(scene.selSet().containItem(rect));
		touch(viewer, 410, 140, 460, 100); // the top right snap point, 10 px out of the corner
		// The drag moves the corner by (50, -40). The right edge goes from 400 to 450 and the top
		// from 150 to 110, while the left and bottom stay.
		assertBox(saved(path).get(0).getBoundingBox(), scene.screenToWorld(200, 110), scene.screenToWorld(450, 300));
		// Dragging the body 50 px left shifts the whole box: x 200..450 becomes 150..400, and y is
		// unchanged.
		touch(viewer, 300, 250, 250, 250); // the body
		assertBox(saved(path).get(0).getBoundingBox(), scene.screenToWorld(150, 110), scene.screenToWorld(400, 300));

		touch(viewer, 440, 70); // the delete marker, 40 px out of the corner
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.ConfirmDeleteItem), shadowOf(confirm).getMessage().toString());
		// The negative button keeps the rectangle, so all three comments are still saved.
		click(confirm.getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals(3, saved(path).size());
		touch(viewer, 440, 70);
		// The positive button deletes it: two comments remain and the selection is empty.
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(2, saved(path).size());
		assertEquals(0, scene.selSet().count());

		// The text's edit marker lies three snap point sizes (48 px) left of its delete marker.
		touch(viewer, 605, 390);
		// A tap just inside the text's lower left selects it.
		assertTrue(scene.selSet().containItem(text));
		GVector2d corner = text.getBoundingBox().maxPt, origin = scene.screenToWorld(0, 0);
		// Turns the text's world corner into pixels: x is (corner.x - origin.x) / ratio and y is
		// (origin.y - corner.y) / ratio, since the two y axes run opposite ways. It then moves 40
		// px out right and up to where the delete marker sits, and 48 px left to the edit marker.
		touch(viewer, (int) Math.round((corner.x - origin.x) / scene.getWorldScreenRatio()) + 40 - 48,
				(int) Math.round((origin.y - corner.y) / scene.getWorldScreenRatio()) - 40);
		AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
		// The edit dialog's view is an EditText holding the current text; the new text is saved
		// when the positive button is pressed.
		assertEquals("Door", ((EditText) shadowOf(edit).getView()).getText().toString());
		((EditText) shadowOf(edit).getView()).setText("Gate");
		click(edit.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("Gate", saved(path).get(0).getAttachText());

		// A tap on the middle of the length line selects it, and its hint shows in the message
		// bar.
		touch(viewer, 800, 30);
		assertTrue(scene.selSet().containItem(length));
		assertEquals(app.getString(R.string.change_length_comment), message(viewer));
		touch(viewer, 800, 30); // tapping the selected comment again deselects it
		assertEquals(0, scene.selSet().count());
		// Selects the length comment again so the tap on empty space has something to deselect.
		touch(viewer, 800, 30);
		touch(viewer, 100, 500); // so does empty space, and the message bar hides
		assertEquals(0, scene.selSet().count());
		assertNull(message(viewer));
	}

	@Test
	public void photoMarkerWindowPicksDeletesOneAndDeletesAll() throws Exception {
		String path = open("photo notes");
		// A real file in the photo folder, copied from camera.png in the root folder, so the
		// marker has one attachment that can be shown.
		File old = new File(GDrawingPathConfig.instance().getPhotoDir(), "old.jpg");
		old.getParentFile().mkdirs();
		Files.copy(new File(GDrawingPathConfig.instance().getRootDir(), "camera.png").toPath(), old.toPath());
		GImageItem marker = marker(1, 300, 200);
		marker.addAttachment("gone.jpg"); // its file is missing: not shown
		marker.addAttachment(old.getName());
		scene.addPrivateComment(marker);

		// Tapping the photo marker opens its popup. The grid lists only attachments whose files
		// exist, so it shows one.
		touch(viewer, 300, 200);
		PopupWindow window = shadowOf(app).getLatestPopupWindow();
		View content = window.getContentView();
		GridView grid = content.findViewById(R.id.photolist);
		assertEquals(1, grid.getAdapter().getCount());

		// With activity checks on, Robolectric makes starting an intent that no activity handles
		// throw. The add dialog's first item then ends in the not-found toast.
		shadowOf(app).checkActivities(true); // no camera app
		click(content.findViewById(R.id.btnadd));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(app.getString(R.string.photoPickerNotFound), ShadowToast.getTextOfLatestToast());
		shadowOf(app).checkActivities(false);

		// A picked photo that cannot be written (its name is taken by folders) is not attached.
		List<File> taken = new ArrayList<File>();
		// Makes folders named by the timestamp pattern for now and each of the next four seconds.
		// A photo named from the clock within that window meets a folder instead of a free name.
		for (int s = 0; s < 5; s++) {
			taken.add(new File(old.getParent(), new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA)
					.format(new Date(System.currentTimeMillis() + s * 1000)) + ".jpg"));
			taken.get(s).mkdir();
		}
		// Pass 0 meets the folders and must leave two attachments. The folders are then removed,
		// so pass 1 writes the photo and the count reaches three.
		for (int i = 0; i < 2; i++) {
			click(content.findViewById(R.id.btnadd));
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			ShadowActivity.IntentForResult picker = shadowOf(viewer).getNextStartedActivityForResult();
			assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
			assertEquals("image/*", picker.intent.getType());
			assertEquals(4, picker.requestCode);
			// The result's "data" extra carries an 8x8 bitmap, and the test then expects a photo
			// file in the photo folder.
			shadowOf(viewer).receiveResult(picker.intent, Activity.RESULT_OK,
					new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
			ShadowLooper.idleMainLooper();
			assertEquals(2 + i, ((GImageItem) saved(path).get(0)).getAttachmentList().size());
			if (i == 0) for (File folder : taken) folder.delete();
		}
		List<String> photos = ((GImageItem) saved(path).get(0)).getAttachmentList();
		// Index 2 is the new photo, after gone.jpg and old.jpg.
		File picked = new File(GDrawingPathConfig.instance().getPhotoDir(), photos.get(2));
		assertTrue(picked.exists());
		// The grid now shows old.jpg and the new photo; gone.jpg still has no file.
		assertEquals(2, grid.getAdapter().getCount());

		// Item 0 opens the strip on the first shown photo. The down/up pair then drifts only 1 px,
		// and the strip must stay on that photo.
		grid.performItemClick(null, 0, 0);
		GPhotoHScrollView strip = content.findViewById(R.id.photoView);
		long down = SystemClock.uptimeMillis();
		strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
		strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 99, 100, 0));
		assertEquals(0, strip.getCurImage()); // a tap drifting a pixel stays on the photo
		// Deleting the shown photo removes old.jpg and its file; gone.jpg stays in the list.
		click(content.findViewById(R.id.btnDeletePhoto));
		assertFalse(old.exists());
		assertEquals(Arrays.asList("gone.jpg", picked.getName()), ((GImageItem) saved(path).get(0)).getAttachmentList());

		click(content.findViewById(R.id.btnDeleteAll));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.ConfirmDeleteCameraItem), shadowOf(confirm).getMessage().toString());
		// Confirming removes the remaining photo files, closes the popup and deletes the marker.
		// The comment file goes too, because no comments are left.
		click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
		assertFalse(picked.exists());
		assertFalse(window.isShowing());
		assertEquals(0, scene.getPrivateComment().items.count());
		assertFalse(new File(commentFile(path, ".gcrx")).exists());
	}

	@Test
	public void voiceMarkerRecordsOnceThenPlaysItsRecording() throws Exception {
		String path = open("voice notes");
		scene.addPrivateComment(marker(2, 300, 200));

		touch(viewer, 300, 200);
		// Tapping a voice marker that has no recording starts the recorder for a result.
		ShadowActivity.IntentForResult recorder = shadowOf(viewer).getNextStartedActivityForResult();
		assertEquals(17, recorder.requestCode);
		shadowOf(viewer).receiveResult(recorder.intent, Activity.RESULT_OK, null); // nothing came back
		ShadowLooper.idleMainLooper();
		assertTrue(((GImageItem) saved(path).get(0)).getAttachmentList().isEmpty());

		touch(viewer, 300, 200); // deselects
		// Tapping again selects the marker and, with still no attachment, starts the recorder once
		// more.
		touch(viewer, 300, 200);
		recorder = shadowOf(viewer).getNextStartedActivityForResult();
		File recording = File.createTempFile("rec", ".amr");
		Files.write(recording.toPath(), new byte[] {4, 5, 6});
		// The result's data URI points at a temp file. The test expects those bytes in the voice
		// folder under the name the marker attaches.
		shadowOf(viewer).receiveResult(recorder.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recording)));
		ShadowLooper.idleMainLooper();
		File kept = new File(GDrawingPathConfig.instance().getVoiceDir(),
				((GImageItem) saved(path).get(0)).getAttachmentList().get(0));
		assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(kept.toPath()));

		// Deselect, then select: with a recording attached, the tap starts MusicActivity with the
		// file's path instead of recording.
		touch(viewer, 300, 200);
		touch(viewer, 300, 200);
		Intent play = shadowOf(viewer).getNextStartedActivity();
		assertEquals(MusicActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(kept.getPath(), play.getStringExtra("path"));

		// Registers the path with ShadowMediaPlayer as 3000 ms long with no preparation delay, so
		// the player can load it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
		ActivityController<MusicActivity> controller = Robolectric.buildActivity(MusicActivity.class, play).setup();
		MusicActivity music = controller.get();
		MediaPlayer player = ReflectionHelpers.getField(music, "myMediaPlayer");
		SeekBar seekBar = music.findViewById(R.id.seekbar);
		Button button = music.findViewById(R.id.pause);
		// The seek bar's maximum is the length, and playback starts at once. The button toggles
		// pause and play and swaps its start and pause backgrounds.
		assertEquals(3000, seekBar.getMax());
		assertTrue(player.isPlaying());
		click(button);
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.start, drawableId(button.getBackground()));
		click(button);
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.pause, drawableId(button.getBackground()));

		// Advancing the looper by 1 s plays 1000 ms. The seek bar's update is not run by this
		// idle, so the loop waits in real time, up to 300 x 10 ms, for it to catch up.
		idle(1000);
		for (int i = 0; i < 300 && seekBar.getProgress() != player.getCurrentPosition(); i++)
			Thread.sleep(10);
		assertTrue(player.getCurrentPosition() >= 1000);
		assertEquals(player.getCurrentPosition(), seekBar.getProgress());
		// Two more seconds reach the 3000 ms end, after which the player screen is finishing.
		idle(2000);
		assertTrue(music.isFinishing());
		// Tears the first player screen down before a second one is built with no path extra.
		controller.pause().stop().destroy();
		// Nothing to play: the player's screen closes.
		assertTrue(Robolectric.buildActivity(MusicActivity.class, new Intent(app, MusicActivity.class)).setup().get().isFinishing());
	}

	@Test
	public void lockedButtonKeepsItsCommandAfterEachComment() throws Exception {
		open("locks");
		// A locked button passed as the command's argument stands in for the panel button that
		// starts it.
		GCmdImgButton button = new GCmdImgButton(viewer);
		button.setLocked(true);
		viewer.glView.getCommandCenter().executeCommand(9, new Object[] {button});
		// After two comments, the locked coordinate command is still running and the button stays
		// checked.
		touch(viewer, 500, 200);
		touch(viewer, 600, 150);
		assertEquals(9, command(viewer));
		assertTrue(button.isChecked());

		// The camera command with the same locked button keeps running after a tap, even once the
		// popup it opened is dismissed.
		viewer.glView.getCommandCenter().executeCommand(5, new Object[] {button});
		touch(viewer, 300, 200);
		shadowOf(app).getLatestPopupWindow().dismiss();
		assertEquals(5, command(viewer));
		assertTrue(button.isChecked());
	}
}
