package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GLineSet2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Open polyline comment, such as a freehand stroke. In memory its points are relative to
 * GBaseDrawingItem.modelCenter; in the stream they are absolute. It has no snap points: it is
 * moved or deleted as a whole.
 */
public class GPolyLineItem extends GBaseLineItem {
	private List<GVector2d> points = new ArrayList<GVector2d>();

	public GPolyLineItem() {
		pType = GDrawingItemType.ditPolyline;
		lineWidth = 1;
	}

	public void addPoint(GVector2d point) {
		points.add(new GVector2d(point));
		bNeedBuild = true;
	}

	public int getPointCount() {
		return points.size();
	}

	@Override
	public GBox2d getBoundingBox() {
		if (points.isEmpty())
			return null;
		GBox2d box = new GBox2d(points.get(0), points.get(0));
		for (GVector2d pt : points)
			box.expandToPoint(pt);
		return box;
	}

	@Override
	protected GBaseSceneObj buildSceneObj() {
		if (points.size() < 2)
			return null;
		// Each segment takes its two end points, so inner points appear twice.
		List<GVector2d> vertexList = new ArrayList<GVector2d>();
		for (int i = 1; i < points.size(); i++) {
			vertexList.add(points.get(i - 1));
			vertexList.add(points.get(i));
		}
		GLineSet2DSceneObj obj = new GLineSet2DSceneObj(vertexList);
		obj.SetSingleColor(new GColor(nColor));
		obj.setLineWidth(lineWidth);
		return obj;
	}

	@Override
	public void move(GVector2d offsetVec) {
		for (GVector2d pt : points)
			pt.set(pt.add(offsetVec));
		bNeedBuild = true;
	}

	@Override
	public int getSnapPriority() {
		return GDrawingTypes.SnapPriority.spMiddle;
	}

	/**
	 * After the line fields of GBaseLineItem: the point count, then x and y of each point.
	 */
	@Override
	protected void doLoadFromBinStream(DataInputStream in) throws IOException {
		super.doLoadFromBinStream(in);
		readPoints(in);
	}

	/**
	 * Same order as saveToBinStream: line width, point count, points.
	 */
	@Override
	public byte loadFromGCRXBinStream(DataInputStream in, int fileFormatVersion) throws IOException {
		byte result = super.loadFromGCRXBinStream(in, fileFormatVersion);
		if (result == GDrawingTypes.BufferReaderResult.brrOK) {
			lineWidth = StreamUtil.readShort(in);
			readPoints(in);
		}
		return result;
	}

	private void readPoints(DataInputStream in) throws IOException {
		int count = StreamUtil.readInt(in);
		for (int i = 0; i < count; i++) {
			double x = StreamUtil.readDouble(in) - modelCenter.x;
			double y = StreamUtil.readDouble(in) - modelCenter.y;
			points.add(new GVector2d(x, y));
		}
		bNeedBuild = true;
	}

	@Override
	protected void saveToBinStream(DataOutputStream out) throws IOException {
		// GBaseLineItem writes the header and the line width.
		super.saveToBinStream(out);
		StreamUtil.writeInt(out, points.size());
		for (GVector2d pt : points) {
			StreamUtil.writeDouble(out, pt.x + modelCenter.x);
			StreamUtil.writeDouble(out, pt.y + modelCenter.y);
		}
	}

	@Override
	public int getCurVersion() {
		return 1;
	}

	@Override
	public int getDataLength() {
		return baseDataLength + SHORT_SIZE + INT_SIZE + points.size() * DOUBLE_SIZE * 2;
	}
}
