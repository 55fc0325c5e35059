/*
 * Keeps a rectangle comment as a box whose corners are relative to modelCenter, and renders it as
 * four edges. Its corners are made absolute on save and relative again on load. buildSnapPoints
 * places eight handles on the box grown by boxOffset * ratio and records in snapPtPosMap which
 * position each handle index stands for. updateBySnapPoint reads that map, so handles must be
 * built before a drag can resize the box. move shifts both corners. Every change goes through
 * setParams, which marks the scene object for rebuilding.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import android.util.SparseArray;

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
 * Axis-parallel rectangle comment held as two opposite corners. In memory the corners are
 * relative to GBaseDrawingItem.modelCenter; in the stream they are absolute.
 */
public class GRectangleItem extends GBaseDrawingItem {
	/**
	 * Corners relative to modelCenter; replaced as a whole by setParams, never edited in place.
	 */
	private GBox2d box;
	/**
	 * Stored and written as a short, the width the stream uses for it.
	 */
	private short lineWidth;

	/**
	 * Maps a handle index to its position code. buildSnapPoints fills it and updateBySnapPoint
	 * reads it.
	 */
	private SparseArray<Integer> snapPtPosMap;

	public GRectangleItem() {
		pType = GDrawingItemType.ditRectangle;
		box = new GBox2d();
		lineWidth = 1;
		snapPtPosMap = new SparseArray<Integer>();
	}

	public void setParams(GVector2d point1, GVector2d point2) {
		box = new GBox2d(point1, point2);
		// Corner changes only flag the scene object; buildSceneObj runs later with the new box.
		bNeedBuild = true;
	}

	public void setLineWidth(short width) {
		// No rebuild flag is set here, so the new width shows up at the next build.
		lineWidth = width;
	}

	/**
	 * A copy, because callers offset the box they get.
	 */
	@Override
	public GBox2d getBoundingBox() {
		return new GBox2d(box);
	}

	@Override
	protected GBaseSceneObj buildSceneObj() {
		// Each corner is paired with the next one, the last wrapping to the first, so four corners
		// give eight vertices: one line per edge.
		GVector2d[] corners = box.getCorners();
		List<GVector2d> vertexList = new ArrayList<GVector2d>();
		for (int i = 0; i < corners.length; i++) {
			vertexList.add(corners[i]);
			vertexList.add(corners[(i + 1) % corners.length]);
		}
		GLineSet2DSceneObj obj = new GLineSet2DSceneObj(vertexList);
		obj.SetSingleColor(new GColor(nColor));
		obj.setLineWidth(lineWidth);
		return obj;
	}

	/**
	 * Eight handles on the box grown by boxOffset * ratio, with the position codes of
	 * GEllipseItem: 0 minX/maxY corner, 1 maxY midpoint, 2 maxX/maxY corner, 3 minX midpoint, 4 maxX
	 * midpoint, 5 minX/minY corner, 6 minY midpoint, 7 maxX/minY corner.
	 */
	@Override
	protected GVector2d[] buildSnapPoints(float ratio) {
		// getBoundingBox returns a copy, so growing it here leaves the stored box as it is.
		GBox2d box = this.getBoundingBox();
		// Growing the box by boxOffset scaled by ratio puts the handles outside the outline rather
		// than on it.
		box.offset(boxOffset * ratio);

		GVector2d[] pointAry = new GVector2d[8];
		// In the code the layout is: 0 and 1 top corners, 2 top midpoint, 3 and 4 bottom corners,
		// 5 bottom midpoint, 6 left midpoint, 7 right midpoint.
		pointAry[0] = new GVector2d(box.minPt.x, box.maxPt.y);
		this.snapPtPosMap.append(0, GDrawingTypes.SnapPtPosition.sppUpLeft);
		pointAry[1] = new GVector2d(box.maxPt.x, box.maxPt.y);
		this.snapPtPosMap.append(1, GDrawingTypes.SnapPtPosition.sppUpRight);
		pointAry[2] = GVector2d.midPoint(pointAry[0], pointAry[1]);
		this.snapPtPosMap.append(2, GDrawingTypes.SnapPtPosition.sppUpMid);
		pointAry[3] = new GVector2d(box.minPt.x, box.minPt.y);
		this.snapPtPosMap.append(3, GDrawingTypes.SnapPtPosition.sppDownLeft);
		pointAry[4] = new GVector2d(box.maxPt.x, box.minPt.y);
		this.snapPtPosMap.append(4, GDrawingTypes.SnapPtPosition.sppDownRight);
		pointAry[5] = GVector2d.midPoint(pointAry[3], pointAry[4]);
		this.snapPtPosMap.append(5, GDrawingTypes.SnapPtPosition.sppDownMid);
		pointAry[6] = GVector2d.midPoint(pointAry[0], pointAry[3]);
		this.snapPtPosMap.append(6, GDrawingTypes.SnapPtPosition.sppMidLeft);
		pointAry[7] = GVector2d.midPoint(pointAry[1], pointAry[4]);
		this.snapPtPosMap.append(7, GDrawingTypes.SnapPtPosition.sppMidRight);

		return pointAry;
	}

	/**
	 * A dragged corner moves that corner and keeps the opposite one; a dragged edge midpoint moves
	 * only that edge.
	 */
	@Override
	public void updateBySnapPoint(float ratio, int index, GVector2d newPosition) {
		// An index with no entry in the map, for example before any handles are built, changes
		// nothing.
		Integer pos = this.snapPtPosMap.get(index);
		if (pos != null) {
			// The offset is the handle's drag distance; it is taken as a difference, so measuring
			// handles on the grown box does not shift the result.
			GVector2d offsetVec = newPosition.sub(snapPoints[index]);
			// The new box starts from corners 1 and 3 of the current box, and the switch replaces
			// one or both.
			GVector2d[] corners = this.getBoundingBox().getCorners();
			GVector2d newStartPt = corners[1];
			GVector2d newEndPt = corners[3];

			// Corner handles add the whole offset to a corner; edge handles add only its y part
			// (top, bottom) or only its x part (left, right).
			switch (pos) {
			case GDrawingTypes.SnapPtPosition.sppUpLeft:
				newStartPt = corners[1].add(offsetVec);
				break;
			case GDrawingTypes.SnapPtPosition.sppUpMid:
				newStartPt = new GVector2d(corners[1].x, corners[1].y + offsetVec.y);
				break;
			case GDrawingTypes.SnapPtPosition.sppUpRight:
				newStartPt = corners[0];
				newEndPt = corners[2].add(offsetVec);
				break;
			case GDrawingTypes.SnapPtPosition.sppMidLeft:
				newStartPt = new GVector2d(corners[1].x + offsetVec.x, corners[1].y);
				break;
			case GDrawingTypes.SnapPtPosition.sppMidRight:
				newEndPt = new GVector2d(corners[3].x + offsetVec.x, corners[3].y);
				break;
			case GDrawingTypes.SnapPtPosition.sppDownLeft:
				newStartPt = corners[0].add(offsetVec);
				newEndPt = corners[2];
				break;
			case GDrawingTypes.SnapPtPosition.sppDownMid:
				newEndPt = new GVector2d(corners[3].x, corners[3].y + offsetVec.y);
				break;
			case GDrawingTypes.SnapPtPosition.sppDownRight:
				newEndPt = corners[3].add(offsetVec);
				break;
			}
			// setParams rebuilds the box from the two points and flags a rebuild.
			this.setParams(newStartPt, newEndPt);
		}
	}

	@Override
	public void move(GVector2d offsetVec) {
		// Both corners move by the same vector, so the size is kept.
		this.setParams(box.minPt.add(offsetVec), box.maxPt.add(offsetVec));
	}

	/**
	 * Field order must match saveToBinStream: line width, then both corners.
	 */
	@Override
	protected void doLoadFromBinStream(DataInputStream in) throws IOException {
		// Base fields come first, then readParams in the order saveToBinStream writes.
		super.doLoadFromBinStream(in);
		readParams(in);
	}

	@Override
	public byte loadFromGCRXBinStream(DataInputStream in, int fileFormatVersion) throws IOException {
		byte result = super.loadFromGCRXBinStream(in, fileFormatVersion);
		// The rectangle fields are read only when the base part loaded as brrOK; otherwise the
		// result is passed back unchanged.
		if (result == GDrawingTypes.BufferReaderResult.brrOK)
			readParams(in);
		return result;
	}

	private void readParams(DataInputStream in) throws IOException {
		lineWidth = StreamUtil.readShort(in);
		// Subtracting modelCenter makes the corners relative: with modelCenter (100, 50), a stored
		// corner (130, 70) becomes (30, 20), and saveToBinStream adds the centre back.
		double x1 = StreamUtil.readDouble(in) - modelCenter.x;
		double y1 = StreamUtil.readDouble(in) - modelCenter.y;
		double x2 = StreamUtil.readDouble(in) - modelCenter.x;
		double y2 = StreamUtil.readDouble(in) - modelCenter.y;
		this.setParams(new GVector2d(x1, y1), new GVector2d(x2, y2));
	}

	@Override
	protected void saveToBinStream(DataOutputStream out) throws IOException {
		super.saveToBinStream(out);
		StreamUtil.writeShort(out, lineWidth);
		// The minimum corner is written first, then the maximum, each made absolute again.
		StreamUtil.writeDouble(out, box.minPt.x + modelCenter.x);
		StreamUtil.writeDouble(out, box.minPt.y + modelCenter.y);
		StreamUtil.writeDouble(out, box.maxPt.x + modelCenter.x);
		StreamUtil.writeDouble(out, box.maxPt.y + modelCenter.y);
	}

	@Override
	public int getSnapPriority() {
		// Rectangles rank low for snapping, below the polyline's spMiddle.
		return GDrawingTypes.SnapPriority.spLow;
	}

	@Override
	public int getCurVersion() {
		// Version 1 for this item's stream layout.
		return 1;
	}

	@Override
	public int getDataLength() {
		// One short and four doubles after the base part.
		return this.baseDataLength + SHORT_SIZE + DOUBLE_SIZE * 4;
	}
}
