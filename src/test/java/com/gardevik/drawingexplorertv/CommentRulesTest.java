/*
 * Tests the viewer's scene camera and the GCRX comment file directly, without an activity.
 * newScene copies the xfont.jff asset next to the root directory and builds a GDrawingScene with a
 * GDrawingView. Tests that only load or save still call it first. Files are written under a
 * "rules" folder in GDrawingPathConfig's root directory. Round trips are proved by saving, loading
 * and saving again, then comparing the bytes.
 */
package com.gardevik.drawingexplorertv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.drawing.GArcItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GCoordCommentItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GDrawing;
import com.gardevik.drawingexplorertv.viewer.drawing.GEllipseItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GLengthCommentItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GPolyLineItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GRectangleItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GTextCommentItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GUnknownCommentItem;
import com.gardevik.drawingexplorertv.viewer.engine.GArc2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GArc2d;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GGeoTypes;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules beneath the viewer's jobs: the camera and the GCRX comment file.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRulesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * io is used for both the font copy and every save and load in these tests.
	 */
	private final GFileIOManager io = new GFileIOManager(app);

	/** A scene as MainActivity makes it; its view registers the drawing item types. */
	private GDrawingScene newScene() {
		String font = GDrawingPathConfig.instance().getRootDir() + "/xfont.jff";
		io.CopyAsset("xfont.jff", font);
		GDrawingScene scene = new GDrawingScene(font, io);
		// The view is built only for its effect on the scene; the object itself is dropped.
		new GDrawingView(app, null, scene);
		return scene;
	}

	private static void assertPt(GVector2d pt, double x, double y) {
		assertEquals(x, pt.x, 1e-4);
		assertEquals(y, pt.y, 1e-4);
	}

	private GDrawing load(String file) {
		GDrawing drawing = new GDrawing();
		drawing.loadFromFile(io, file);
		return drawing;
	}

	private String file(String name) {
		// mkdirs creates the folder on first use and does nothing once it exists.
		File dir = new File(GDrawingPathConfig.instance().getRootDir(), "rules");
		dir.mkdirs();
		return new File(dir, name).getAbsolutePath();
	}

	@Test
	public void cameraMapsScreenToWorldAfterMoveScaleAndZoomAll() {
		GDrawingScene scene = newScene();
		// The view centre is pixel (400, 300). Screen (500, 200) lies 100 px right and 100 px up
		// from it, which gives world (100, 100).
		scene.setViewSize(800, 600);
		// Nothing loaded: the view's centre is the origin at one unit per pixel, y upwards.
		assertPt(scene.screenToWorld(500, 200), 100, 100);

		// Dragging from (400, 300) to (500, 350) moves the world origin from the centre pixel to
		// (500, 350).
		scene.doMove(400, 300, 500, 350);
		assertPt(scene.screenToWorld(500, 350), 0, 0);
		// Scaling by 2 about (500, 350) keeps that pixel on the origin, while 100 px to its right
		// now spans 50 world units.
		scene.doScale(2f, 500, 350);
		assertPt(scene.screenToWorld(500, 350), 0, 0);
		assertPt(scene.screenToWorld(600, 350), 50, 0);

		GCompositeSceneObj comments = new GCompositeSceneObj();
		comments.AddSceneObj(new GLine2DSceneObj(new GLine2d(new GVector2d(-100, -50), new GVector2d(300, 150))));
		scene.AddCommentSceneObj(comments);
		// The comments' box runs from (-100, -50) to (300, 150), 400 by 200 units. The wider fit
		// is 400 / 800 = 0.5 units per pixel, and 0.55 is that plus a tenth. The centre (100, 50)
		// lands on the centre pixel.
		scene.zoomAll();
		assertEquals(0.55f, scene.getWorldScreenRatio(), 1e-6);
		assertPt(scene.screenToWorld(400, 300), 100, 50);
		// Pixel (0, 0) is 400 px left and 300 px up from the centre, i.e. world (100 - 220, 50 +
		// 165).
		assertPt(scene.screenToWorld(0, 0), 100 - 400 * 0.55, 50 + 300 * 0.55);
		// A fitted view follows a new size; once moved it stays.
		scene.setViewSize(400, 300);
		// Halving the view refits: 400 / 400 = 1, plus a tenth, gives 1.1.
		assertEquals(1.1f, scene.getWorldScreenRatio(), 1e-6);
		// A drag of 10 px counts as a move, so the next resize keeps the ratio instead of
		// refitting.
		scene.doMove(0, 0, 10, 0);
		scene.setViewSize(800, 600);
		assertEquals(1.1f, scene.getWorldScreenRatio(), 1e-6);
	}

	@Test
	public void everyCommentItemSurvivesSaveAndLoad() throws Exception {
		newScene();
		GDrawing drawing = new GDrawing();
		GPolyLineItem polyline = new GPolyLineItem();
		polyline.addPoint(new GVector2d(1, 2));
		polyline.addPoint(new GVector2d(3, 5));
		polyline.addPoint(new GVector2d(-4, 0));
		GRectangleItem rectangle = new GRectangleItem();
		rectangle.setParams(new GVector2d(10, 20), new GVector2d(-5, 7));
		GEllipseItem ellipse = new GEllipseItem();
		ellipse.setParams(new GVector2d(3, 4), 5, 2);
		GImageItem photo = new GImageItem(1);
		photo.setPostion(new GVector2d(7, 8));
		photo.setSize(32, 32);
		photo.addAttachment("20240101-101010.jpg");
		photo.addAttachment("20240101-101011.jpg");
		GImageItem voice = new GImageItem(2);
		voice.addAttachment("note.amr");
		// Only the voice item is marked synchronized, so the round trip must keep both states of
		// the flag.
		voice.setSynchronized();
		GTextCommentItem text = new GTextCommentItem(new GVector2d(1, 1), 2.5f);
		// Non-ASCII text checks the UTF-8 string path.
		text.setText("Ünïcode text");
		GLengthCommentItem length = new GLengthCommentItem();
		length.setStartPt(new GVector2d(0, 0));
		length.setEndPt(new GVector2d(30, 40));
		GCoordCommentItem coord = new GCoordCommentItem();
		coord.setCoordPosition(new GVector2d(12, 13));
		coord.setTextHeightAndPosition(1.5f, new GVector2d(20, 20));
		// An arc of an old drawing, as that layout holds it: the item's, the line's, then its own fields.
		ByteArrayOutputStream old = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(old);
		for (int value : new int[] {1, 0, 0, 3, 0})
			StreamUtil.writeInt(out, value);
		// An empty string written with a four-byte length.
		StreamUtil.writeUTF8StringWithLenBytes(out, "", 4);
		StreamUtil.writeInt(out, 0);
		StreamUtil.writeInt(out, 0);
		StreamUtil.writeDouble(out, 0);
		StreamUtil.writeShort(out, (short) 2);
		out.write(new byte[] {0, 8, 0, 8, 0, 0, 0});
		for (double value : new double[] {10, 0, 0, 10, 10})
			StreamUtil.writeDouble(out, value);
		out.writeByte(GGeoTypes.ArcTypes.atAcs);
		GArcItem arc = new GArcItem();
		// The arc is read from the old layout. Both later saves write it in the current one, so
		// the byte check below compares current layouts only.
		arc.loadFromBinStream(new DataInputStream(new ByteArrayInputStream(old.toByteArray())));
		GBaseDrawingItem[] items = {arc, polyline, rectangle, ellipse, photo, voice, text, length, coord};
		for (int i = 0; i < items.length; i++) {
			// A distinct opaque colour per item, e.g. index 2 gives 0xff222222, so the byte
			// comparison also proves each colour was kept.
			items[i].setColor(0xff000000 | i * 0x111111);
			drawing.items.add(items[i]);
		}
		drawing.setFilename(file("all.gcrx"));
		drawing.SaveToFile(io);

		GDrawing loaded = load(file("all.gcrx"));
		// The loaded items must come back in the order they were added, which the loop checks one
		// by one.
		Iterator<GBaseDrawingItem> it = loaded.items.GetIterator();
		for (GBaseDrawingItem item : items) {
			GBaseDrawingItem copy = it.next();
			assertEquals(item.getClass(), copy.getClass());
			assertEquals(item.isSynchronized(), copy.isSynchronized());
			assertEquals(item.getAttachText(), copy.getAttachText());
			// Items without a bounding box skip the geometry check.
			if (item.getBoundingBox() != null) {
				assertPt(copy.getBoundingBox().minPt, item.getBoundingBox().minPt.x, item.getBoundingBox().minPt.y);
				assertPt(copy.getBoundingBox().maxPt, item.getBoundingBox().maxPt.x, item.getBoundingBox().maxPt.y);
			}
			if (item instanceof GImageItem)
				assertEquals(((GImageItem) item).getAttachmentList(), ((GImageItem) copy).getAttachmentList());
		}
		assertFalse(it.hasNext());
		// Saving what was loaded gives the same bytes: colours, attachments, texts, flags and all.
		loaded.setFilename(file("again.gcrx"));
		loaded.SaveToFile(io);
		assertArrayEquals(Files.readAllBytes(new File(file("all.gcrx")).toPath()),
				Files.readAllBytes(new File(file("again.gcrx")).toPath()));
	}

	@Test
	public void arcsAreDrawnAndBoxedAlongTheirSweep() {
		// The unit circle's arc from 300° counter-clockwise to 150°, through 0° and 90°, then the
		// same arc given clockwise from 150° to 300°.
		GVector2d at300 = new GVector2d(0.5, -Math.sqrt(3) / 2), at150 = new GVector2d(-Math.sqrt(3) / 2, 0.5);
		GArc2d[] arcs = {new GArc2d(at300, at150, 1, (byte) GGeoTypes.ArcTypes.atAcl),
				new GArc2d(at150, at300, 1, (byte) GGeoTypes.ArcTypes.atCl)};
		for (GArc2d arc : arcs) {
			// Both arcs get their centre from their two end points and radius 1.
			assertPt(arc.getCenterPt(), 0, 0);
			GBox2d box = arc.getBox();
			// Both sweeps pass 0° and 90°, so the maximum is (1, 1). The minimum x comes from 150°
			// and the minimum y from 300°, both -√3/2.
			assertPt(box.minPt, -Math.sqrt(3) / 2, -Math.sqrt(3) / 2);
			assertPt(box.maxPt, 1, 1);
			// vertices is private and read by reflection.
			FloatBuffer drawn = ReflectionHelpers.getField(new GArc2DSceneObj(arc), "vertices");
			// Its last two floats are the last vertex, which must equal endPt for either direction
			// of the sweep.
			assertPt(new GVector2d(drawn.get(drawn.limit() - 2), drawn.get(drawn.limit() - 1)), arc.endPt.x, arc.endPt.y);
		}
	}

	@Test
	public void synchronizingKeepsTheUnsentCommentsAndShowsTheLoadedOnes() throws Exception {
		GDrawingScene scene = newScene();
		scene.getPrivateComment().setFilename(file("mine.gcrx"));
		GEllipseItem sent = new GEllipseItem(), unsent = new GEllipseItem(), theirs = new GEllipseItem();
		sent.setParams(new GVector2d(0, 0), 2, 1);
		// Only sent is marked synchronized; the sync is expected to drop it, while unsent stays.
		sent.setSynchronized();
		unsent.setParams(new GVector2d(5, 5), 2, 1);
		theirs.setParams(new GVector2d(9, 9), 2, 1);
		scene.addPrivateComment(sent);
		scene.addPrivateComment(unsent);
		GDrawing other = new GDrawing();
		other.items.add(theirs);
		other.setFilename(file("theirs.gcrx"));
		other.SaveToFile(io);

		// After the sync the list holds unsent first, still the same object, then a copy of the
		// item loaded from theirs.gcrx.
		scene.synchronizeWithOtherComments(file("theirs.gcrx"));
		Iterator<GBaseDrawingItem> it = scene.getPrivateComment().items.GetIterator();
		assertSame(unsent, it.next());
		GBaseDrawingItem loaded = it.next();
		assertFalse(it.hasNext());
		GCompositeSceneObj shown = ReflectionHelpers.getField(scene, "privateCommentsSceneObj");
		// The scene shows both remaining comments; the loaded one's scene object sits at index 1.
		assertEquals(2, shown.GetChildCount());
		assertEquals(1, shown.findByTag(loaded.getSceneObj()));
		// A child without a scene object is passed over.
		shown.SetChild(0, null);
		assertEquals(1, shown.findByTag(loaded.getSceneObj()));
	}

	@Test
	public void unknownItemTypeIsKeptAndWrittenBackUnchanged() throws Exception {
		newScene();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		StreamUtil.writeUTF8StringWithLenBytes(out, "CADReader", 1);
		StreamUtil.writeInt(out, 1);
		StreamUtil.writeInt(out, 4);
		out.write(new byte[] {1, 1, 1});
		StreamUtil.writeUTF8StringWithLenBytes(out, "Model_Space", 2);
		StreamUtil.writeInt(out, 2);
		// The record's declared length, five, is followed by exactly five bytes that the loader
		// must keep as they are.
		StreamUtil.writeShort(out, (short) 555); // a type of a newer product
		StreamUtil.writeInt(out, 5);
		out.write(new byte[] {9, 8, 7, 6, 5});
		GTextCommentItem text = new GTextCommentItem(new GVector2d(2, 3), 1);
		text.setText("after");
		// The text item's record header is its type and data length, written by hand ahead of the
		// bytes copied below.
		StreamUtil.writeShort(out, (short) text.getType());
		StreamUtil.writeInt(out, text.getDataLength());
		GDrawing one = new GDrawing();
		one.items.add(text);
		one.setFilename(file("one.gcrx"));
		one.SaveToFile(io);
		byte[] oneBytes = Files.readAllBytes(new File(file("one.gcrx")).toPath());
		// The text item's record is the tail of that file, after its own header and record header.
		out.write(oneBytes, oneBytes.length - text.getDataLength(), text.getDataLength());
		Files.write(new File(file("unknown.gcrx")).toPath(), bytes.toByteArray());

		GDrawing loaded = load(file("unknown.gcrx"));
		Iterator<GBaseDrawingItem> it = loaded.items.GetIterator();
		GBaseDrawingItem unknown = it.next();
		assertTrue(unknown instanceof GUnknownCommentItem);
		// The unknown item cannot be moved, and the text item after it still loads, so the loader
		// skipped exactly the declared five bytes.
		assertFalse(unknown.CanBeMoved());
		assertEquals("after", it.next().getAttachText());
		loaded.setFilename(file("unknown-again.gcrx"));
		loaded.SaveToFile(io);
		// The whole file comes back byte for byte, the unknown record's bytes included.
		assertArrayEquals(bytes.toByteArray(), Files.readAllBytes(new File(file("unknown-again.gcrx")).toPath()));
	}
}
