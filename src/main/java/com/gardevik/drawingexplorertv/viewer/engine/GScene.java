package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The viewer's scene: the CAD drawing, which the native engine (libNativeScene, loaded by
 * GApplication) reads, knows and draws, the scene objects drawn over it (base, comments and
 * temporary markers) and the camera.
 * World coordinates are relative to the model centre, as the drawing items keep them; the engine
 * works in the drawing's own coordinates. The camera shows the world point viewCenter in the middle
 * of the view at worldScreenRatio world units per pixel; screen y grows downwards.
 */
public class GScene {
	private final GCompositeSceneObj baseObjs = new GCompositeSceneObj();
	private final GCompositeSceneObj commentObjs = new GCompositeSceneObj();
	private final GCompositeSceneObj tempObjs = new GCompositeSceneObj();

	private int viewWidth = 0;
	private int viewHeight = 0;
	private float worldScreenRatio = 1.0f;
	private final GVector2d viewCenter = new GVector2d();
	private final GVector2d modelCenter = new GVector2d();
	// True until the view is moved or scaled: meanwhile it keeps showing all that is loaded.
	private boolean bShowAll = true;

	public GScene(String fontFilePath) {
		GFontUtil.setFontFile(fontFilePath);
		nativeInit(fontFilePath);
	}

	// ---- the native engine ----
	private native void nativeInit(String fontFilePath);

	private native void nativeDestroy();

	private native void nativeLoadFile(String fileName, boolean openLinetype);

	private native void nativeStopLoading();

	/** {minX, minY, maxX, maxY} of the current layout, or null for an empty drawing. */
	private native double[] nativeGetExtents();

	/** The end point (type 1) or intersection (type 2) nearest to (x, y) within tolerance, or null. */
	private native GFeaturePoint nativeGetFeaturePoint(double x, double y, double tolerance);

	/** Draws the current layout with the current GL matrices, less (originX, originY). */
	private native void nativeDraw(double originX, double originY);

	private native void nativeSetCurrentLayout(int index);

	public native int getLayerCount();

	public native GLayerData getLayerDataByIndex(int index);

	public native void setLayerVisibility(int layerId, boolean visible);

	public native void updateAfterLayerVisibilityChanged();

	public native int getLayoutCount();

	public native String getLayoutNameByIndex(int index);

	/**
	 * Loads the .dwg or .dxf file (on the loader thread); the model centre becomes the middle of
	 * its extents.
	 */
	public void loadCADFile(String fileName, boolean openLinetype) {
		nativeLoadFile(fileName, openLinetype);
		double[] extents = nativeGetExtents();
		synchronized (this) {
			if (extents == null)
				modelCenter.set(0, 0);
			else
				modelCenter.set((extents[0] + extents[2]) * 0.5, (extents[1] + extents[3]) * 0.5);
		}
		setChanged();
	}

	/** Asks a load running on another thread to stop. */
	public void stopLoadingFile() {
		nativeStopLoading();
	}

	public void destroy() {
		synchronized (this) {
			baseObjs.Clear();
			commentObjs.Clear();
			tempObjs.Clear();
		}
		nativeDestroy();
	}

	public GVector2d getModelCenter() {
		return new GVector2d(modelCenter);
	}

	public void setCurrentLayoutIndex(int index) {
		nativeSetCurrentLayout(index);
		zoomAll();
	}

	/**
	 * Never null: with no end point or intersection within sizePx pixels the type is 0 and the
	 * point is the given one.
	 */
	public GFeaturePoint getFeaturePointByWorldPt(float x, float y, int sizePx) {
		GFeaturePoint point = nativeGetFeaturePoint(x + modelCenter.x, y + modelCenter.y, sizePx * worldScreenRatio);
		if (point == null)
			return new GFeaturePoint(0, x, y);
		point.x -= modelCenter.x;
		point.y -= modelCenter.y;
		return point;
	}

	// ---- scene lists ----
	public synchronized void AddSceneObj(GBaseSceneObj obj) {
		baseObjs.AddSceneObj(obj);
	}

	public synchronized void AddCommentSceneObj(GCompositeSceneObj obj) {
		commentObjs.AddSceneObj(obj);
	}

	public synchronized void AddTempSceneObj(GBaseSceneObj obj) {
		tempObjs.AddSceneObj(obj);
	}

	public synchronized void ClearTempSceneObj() {
		tempObjs.Clear();
	}

	/**
	 * The scene changed (loaded, or a gesture ended): a view that shows all is fitted again.
	 */
	public void setChanged() {
		synchronized (this) {
			if (bShowAll)
				zoomAll();
		}
	}

	// ---- camera ----
	public synchronized void setViewSize(int width, int height) {
		viewWidth = width;
		viewHeight = height;
		if (bShowAll)
			zoomAll();
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public float getWorldScreenRatio() {
		return worldScreenRatio;
	}

	public synchronized GVector2d screenToWorld(int x, int y) {
		return new GVector2d(viewCenter.x + (x - viewWidth * 0.5) * worldScreenRatio,
				viewCenter.y - (y - viewHeight * 0.5) * worldScreenRatio);
	}

	/**
	 * Drags the drawing: what was under (fromX, fromY) comes under (toX, toY).
	 */
	public synchronized void doMove(int fromX, int fromY, int toX, int toY) {
		viewCenter.x -= (toX - fromX) * worldScreenRatio;
		viewCenter.y += (toY - fromY) * worldScreenRatio;
		bShowAll = false;
	}

	/**
	 * Zooms by scale (above 1 enlarges) about the screen point (x, y), which keeps its world point.
	 */
	public synchronized void doScale(float scale, int x, int y) {
		GVector2d pt = screenToWorld(x, y);
		worldScreenRatio /= scale;
		viewCenter.set(pt.x - (x - viewWidth * 0.5) * worldScreenRatio,
				pt.y + (y - viewHeight * 0.5) * worldScreenRatio);
		bShowAll = false;
	}

	/**
	 * Fits the drawing's extents and the visible comments into the view with a margin of 5 % on
	 * each side. With nothing loaded the camera stays; a single point is only centred.
	 */
	public synchronized void zoomAll() {
		bShowAll = true;
		GBox2d box = null;
		double[] extents = nativeGetExtents();
		if (extents != null)
			box = new GBox2d(new GVector2d(extents[0] - modelCenter.x, extents[1] - modelCenter.y),
					new GVector2d(extents[2] - modelCenter.x, extents[3] - modelCenter.y));
		box = expandBox(box, commentObjs);
		if (box == null || viewWidth <= 0 || viewHeight <= 0)
			return;
		viewCenter.set(GVector2d.midPoint(box.minPt, box.maxPt));
		double ratio = Math.max((box.maxPt.x - box.minPt.x) / viewWidth, (box.maxPt.y - box.minPt.y) / viewHeight) * 1.1;
		if (ratio > 0)
			worldScreenRatio = (float) ratio;
	}

	/**
	 * Adds the world box of a visible scene object: its bounding box where it has one, else its
	 * vertices.
	 */
	private static GBox2d expandBox(GBox2d box, GBaseSceneObj obj) {
		if (obj == null || !obj.Visible())
			return box;
		if (obj instanceof GCompositeSceneObj) {
			GCompositeSceneObj objs = (GCompositeSceneObj) obj;
			for (int i = 0; i < objs.GetChildCount(); i++)
				box = expandBox(box, objs.GetChild(i));
		} else if (obj.boundingBox != null) {
			GVector3f[] corners = obj.boundingBox.getCorners();
			box = expandBox(box, corners[0].x, corners[0].y);
			box = expandBox(box, corners[7].x, corners[7].y);
		} else if (obj instanceof GBaseCommonSceneObj && ((GBaseCommonSceneObj) obj).vertices != null) {
			GBaseCommonSceneObj commonObj = (GBaseCommonSceneObj) obj;
			FloatBuffer vertices = commonObj.vertices;
			int size = commonObj.VertexSize();
			for (int i = 0; i + 1 < vertices.limit(); i += size)
				box = expandBox(box, vertices.get(i), vertices.get(i + 1));
		}
		return box;
	}

	private static GBox2d expandBox(GBox2d box, double x, double y) {
		GVector2d pt = new GVector2d(x, y);
		if (box == null)
			return new GBox2d(pt, pt);
		box.expandToPoint(pt);
		return box;
	}

	// ---- drawing, on the GL thread ----
	void draw(GL10 gl) {
		float ratio;
		synchronized (this) {
			ratio = worldScreenRatio;
			float halfWidth = viewWidth * 0.5f * ratio;
			float halfHeight = viewHeight * 0.5f * ratio;
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			gl.glOrthof((float) viewCenter.x - halfWidth, (float) viewCenter.x + halfWidth,
					(float) viewCenter.y - halfHeight, (float) viewCenter.y + halfHeight, -1.0f, 1.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
		}
		nativeDraw(modelCenter.x, modelCenter.y);
		synchronized (this) {
			baseObjs.Draw(gl, ratio);
			commentObjs.Draw(gl, ratio);
			tempObjs.Draw(gl, ratio);
		}
	}
}
