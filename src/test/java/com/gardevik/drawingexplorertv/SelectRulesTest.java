/*
 * Builds an empty 800 by 600 scene and its view before each test, then adds comment items directly
 * to the scene's private comment list. The tests check three things: which item the view's
 * SnapDrawingItem returns for a screen tap, that text and coordinate labels are drawn inside the
 * boxes used for picking, and that the selection set builds its markers only when its outermost
 * update ends. A screen point maps to world x = screen x − 400 and world y = 300 − screen y, and
 * the taps below are traced through that rule.
 */
package com.gardevik.drawingexplorertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardevik.drawingexplorertv.viewer.drawing.GBaseDrawingItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GCoordCommentItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GEllipseItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GImageItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GPolyLineItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GRectangleItem;
import com.gardevik.drawingexplorertv.viewer.drawing.GSelectSet;
import com.gardevik.drawingexplorertv.viewer.drawing.GTextCommentItem;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFileIOManager;
import com.gardevik.drawingexplorertv.viewer.geo.GBoundingBoxf;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules beneath selecting comments: which comment a tap picks, and the selection's markers.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectRulesTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private GDrawingScene scene;
	private GDrawingView view;

	@Before
	public void sceneOf800By600() {
		GFileIOManager io = new GFileIOManager(app);
		String font = GDrawingPathConfig.instance().getRootDir() + "/xfont.jff";
		// The scene takes its font as a file path, so the bundled asset is first copied out to the
		// app's root folder.
		io.CopyAsset("xfont.jff", font);
		scene = new GDrawingScene(font, io);
		view = new GDrawingView(app, null, scene);
		// Nothing loaded: the view's centre is the world's origin, one unit a pixel, y upwards.
		scene.setViewSize(800, 600);
	}

	private static GRectangleItem rectangle(double x1, double y1, double x2, double y2) {
		GRectangleItem item = new GRectangleItem();
		item.setParams(new GVector2d(x1, y1), new GVector2d(x2, y2));
		return item;
	}

	@Test
	public void tapPicksTheHighestPriorityThenTheSmallestThenTheFirst() {
		// Two identical rectangles tie in both priority and size, so whichever was added first
		// must win.
		GRectangleItem big = rectangle(-200, -200, 200, 200), twin = rectangle(-200, -200, 200, 200);
		GEllipseItem ellipse = new GEllipseItem();
		ellipse.setParams(new GVector2d(100, 100), 30, 20);
		GPolyLineItem line = new GPolyLineItem(); // larger than the rectangles
		line.addPoint(new GVector2d(-350, -150));
		line.addPoint(new GVector2d(350, -150));
		line.addPoint(new GVector2d(350, 0));
		GImageItem marker = new GImageItem(1);
		marker.setPostion(new GVector2d(-100, 100));
		marker.setSize(32, 32);
		for (GBaseDrawingItem item : new GBaseDrawingItem[] {big, twin, ellipse, line, marker})
			scene.getPrivateComment().items.add(item);

		// Screen (550, 150) is world (150, 150), which lies inside both rectangles but outside the
		// ellipse's x range of 70 to 130, so the tie goes to big.
		assertSame(big, view.SnapDrawingItem(550, 150, 10));
		// World (100, 100) is the ellipse's centre and also lies inside the rectangles, so the
		// smaller ellipse wins.
		assertSame(ellipse, view.SnapDrawingItem(500, 200, 10));
		// World (0, −100) lies in the rectangles and inside the line's extent from y −150 to 0;
		// the line is expected even though it is larger, so its priority ranks above the
		// rectangles'.
		assertSame(line, view.SnapDrawingItem(400, 400, 10));
		// World (−100, 100) is the marker's position, which also lies inside both rectangles.
		assertSame(marker, view.SnapDrawingItem(300, 200, 10));
		// World (380, 280) lies beyond every item's extent, even with the 10 pixel tolerance.
		assertNull(view.SnapDrawingItem(780, 20, 10));
		scene.showPrivateComent(false);
		// Once private comments are hidden, nothing can be picked, even at the ellipse's centre.
		assertNull(view.SnapDrawingItem(500, 200, 10));
	}

	/** The top right corner of what a scene object draws. */
	private static GVector3f drawnMax(GBaseSceneObj obj) {
		// Reflection reaches the scene object's private boundingBox field, whose corners are in
		// world units.
		return ((GBoundingBoxf) ReflectionHelpers.getField(obj, "boundingBox")).getCorners()[2];
	}

	@Test
	public void textIsDrawnWithinTheBoxATapSelectsAndCoordinateLabelsWithinTheirDivider() {
		GTextCommentItem text = new GTextCommentItem(new GVector2d(0, 0), 30);
		text.setText("Valve V-12");
		scene.getPrivateComment().items.add(text);
		// The drawn right edge is in world units, so adding 400 gives its screen x; two pixels
		// left of it, at world y 10, must still pick the text, so the pick box reaches the last
		// letter.
		int lastLetter = 400 + (int) drawnMax(text.getSceneObj()).x - 2;
		assertSame(text, view.SnapDrawingItem(lastLetter, 290, 10));

		GCoordCommentItem coord = new GCoordCommentItem();
		coord.setCoordPosition(new GVector2d(0, 0));
		coord.setTextHeightAndPosition(20, new GVector2d(50, 50));
		GCompositeSceneObj parts = (GCompositeSceneObj) coord.getSceneObj(); // leader, divider, X and Y texts
		// The coordinate comment's box ends where its divider ends; children 2 and 3, the X and Y
		// labels, must not be drawn past it, with 1e-3 allowed for float rounding.
		double dividerEnd = coord.getBoundingBox().maxPt.x;
		assertTrue(drawnMax(parts.GetChild(2)).x <= dividerEnd + 1e-3);
		assertTrue(drawnMax(parts.GetChild(3)).x <= dividerEnd + 1e-3);
	}

	@Test
	public void lastEndUpdateBuildsTheMarkersOfTheSelection() {
		GRectangleItem rect = rectangle(-100, -50, 100, 50);
		GSelectSet selection = scene.selSet();
		// tempObjs is the scene's private group that holds the selection markers, read here by
		// reflection.
		GCompositeSceneObj markers = ReflectionHelpers.getField(scene, "tempObjs");
		// The delete marker stands 40 px beyond the top right corner, the snap points 10 px.
		GBox2d atDelete = new GBox2d(new GVector2d(140, 90), 4, 4);
		// Updates nest, so two begins need two ends before any markers are built.
		selection.beginUpdate();
		selection.beginUpdate();
		selection.addItem(rect);
		// Adding the same item twice keeps a single entry.
		selection.addItem(rect);
		selection.endUpdate();
		assertEquals(1, selection.count());
		assertEquals(0, markers.GetChildCount());
		// Until the outer update ends there are no markers, so the delete point cannot be hit.
		assertFalse(rect.snapByDeletePoint(atDelete));

		selection.endUpdate();
		// Closing the outer update builds one marker group.
		assertEquals(1, markers.GetChildCount());
		// dotted box, eight snap points, delete marker
		assertEquals(10, ((GCompositeSceneObj) markers.GetChild(0)).GetChildCount());
		assertTrue(rect.snapByDeletePoint(atDelete));
		// (110, 60) is 10 pixels beyond the corner at (100, 50), on a snap point, and the call
		// returns 1 there.
		assertEquals(1, rect.snapBySnapPoints(new GBox2d(new GVector2d(110, 60), 4, 4)));

		selection.endUpdate(); // one too many leaves the count at zero
		selection.beginUpdate();
		// Clearing inside an update removes the markers once that update ends.
		selection.clear();
		selection.endUpdate();
		assertEquals(0, selection.count());
		assertEquals(0, markers.GetChildCount());
	}
}
