/*
 * Keeps an axis-aligned ellipse item (a center, x and y radii, and a line width) that can be
 * drawn, reshaped by eight box handles, moved, and written to or read from a binary stream. Every
 * geometry change goes through setParams, which sets bNeedBuild so that buildSceneObj makes a new
 * ellipse scene object with the item color and width. buildSnapPoints fills snapPtPosMap, and
 * updateBySnapPoint relies on that map to tell which edge or corner a handle index drags. Centers
 * are stored in the stream as absolute values but are kept in memory relative to the shared static
 * modelCenter.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import android.util.SparseArray;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GEllipse2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GEllipse2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GEllipseItem extends GBaseDrawingItem {
	private GEllipse2d line;
	private short lineWidth;

	/**
	 * Maps a snap point index (0 to 7) to its SnapPtPosition. buildSnapPoints fills it and
	 * updateBySnapPoint reads it; an index with no entry is ignored there.
	 */
	private SparseArray<Integer> snapPtPosMap;

	public GEllipseItem() {
		pType = GDrawingItemType.ditEllipse;
		line = new GEllipse2d();
		lineWidth = 1;
		snapPtPosMap = new SparseArray<Integer>();
	}

	/**
	 * Updates the center and both radii in place and sets bNeedBuild. move and updateBySnapPoint
	 * both go through this method.
	 */
	public void setParams(GVector2d point, double xRadius, double yRadius) {
		this.line.centerPt.set(point);
		this.line.xAxisRadius = xRadius;
		this.line.yAxisRadius = yRadius;
		bNeedBuild = true;
	}

	@Override
	public GBox2d getBoundingBox() {
		return line.getBox();
	}

	@Override
	protected GBaseSceneObj buildSceneObj() {
		GEllipse2DSceneObj obj = null;
		if (this.line != null) {
			obj = new GEllipse2DSceneObj(line);
			obj.SetSingleColor(new GColor(nColor));
			obj.setLineWidth(lineWidth);
		}
		return obj;
	}

	/**
	 * Only stores the width; unlike setParams, it does not touch bNeedBuild.
	 */
	public void setLineWidth(short width) {
		lineWidth = width;
	}

	@Override
	protected GVector2d[] buildSnapPoints(float ratio) {

		// Handles sit on the bounding box grown by boxOffset * ratio, so they stay outside the
		// curve by an amount that scales with ratio.
		GBox2d box = this.getBoundingBox();
		box.offset(boxOffset * ratio);

		// Handles 0 to 2 lie along maxPt.y and handles 3 to 5 lie along minPt.y. Handles 6 and 7
		// sit halfway between those rows, at minPt.x and maxPt.x.
		GVector2d[] pointAry = new GVector2d[8];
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

	@Override
	public void updateBySnapPoint(float ratio, int index, GVector2d newPosition) {

		Integer pos = this.snapPtPosMap.get(index);
		if (pos != null) {
			// The offset is the difference between two handle positions, so the boxOffset growth
			// used for the handles cancels out. The offset can therefore be applied directly to
			// the corners of the ungrown box.
			GVector2d offsetVec = newPosition.sub(snapPoints[index]);
			GVector2d[] corners = this.getBoundingBox().getCorners();

			GVector2d newStartPt = null;
			GVector2d newEndPt = null;

			// Each case moves one corner of a diagonal pair, or only one coordinate of it for a
			// mid handle, and keeps the opposite corner fixed. The two results are opposite
			// corners of the new box.
			switch (pos) {
			case GDrawingTypes.SnapPtPosition.sppUpLeft:
				newStartPt = corners[1].add(offsetVec);
				newEndPt = corners[3];
				break;
			case GDrawingTypes.SnapPtPosition.sppUpMid:
				newStartPt = new GVector2d(corners[1].x, corners[1].y
						+ offsetVec.y);
				newEndPt = corners[3];
				break;
			case GDrawingTypes.SnapPtPosition.sppUpRight:
				newStartPt = corners[0];
				newEndPt = corners[2].add(offsetVec);
				break;
			case GDrawingTypes.SnapPtPosition.sppMidLeft:
				newStartPt = new GVector2d(corners[1].x + offsetVec.x,
						corners[1].y);
				newEndPt = corners[3];
				break;
			case GDrawingTypes.SnapPtPosition.sppMidRight:
				newStartPt = corners[1];
				newEndPt = new GVector2d(corners[3].x + offsetVec.x,
						corners[3].y);
				break;
			case GDrawingTypes.SnapPtPosition.sppDownLeft:
				newStartPt = corners[0].add(offsetVec);
				newEndPt = corners[2];
				break;
			case GDrawingTypes.SnapPtPosition.sppDownMid:
				newStartPt = corners[1];
				newEndPt = new GVector2d(corners[3].x, corners[3].y
						+ offsetVec.y);
				break;
			case GDrawingTypes.SnapPtPosition.sppDownRight:
				newStartPt = corners[1];
				newEndPt = corners[3].add(offsetVec);
				break;
			}

			// The center and radii come from the two corners. For example, start (0,0) and end
			// (4,2) give center (2,1), x radius 2 and y radius 1. Math.abs keeps the radii
			// positive when a handle is dragged past the opposite side.
			GVector2d newCenterPt = new GVector2d((newStartPt.x + newEndPt.x)
					* 0.5, (newStartPt.y + newEndPt.y) * 0.5);
			double newXRadius = Math.abs((newEndPt.x - newStartPt.x) * 0.5);
			double newYRadius = Math.abs((newEndPt.y - newStartPt.y) * 0.5);

			this.setParams(newCenterPt, newXRadius, newYRadius);
		}
	}

	@Override
	public void move(GVector2d offsetVec) {
		// Translates only the center; the radii stay the same.
		GVector2d newCenterPt = line.centerPt.add(offsetVec);
		this.setParams(newCenterPt, this.line.xAxisRadius,
				this.line.yAxisRadius);
	}

	@Override
	protected void doLoadFromBinStream(DataInputStream in) throws IOException {
		super.doLoadFromBinStream(in);
		lineWidth = StreamUtil.readShort(in);

		double posX = StreamUtil.readDouble(in);
		double posY = StreamUtil.readDouble(in);

		// Subtracting modelCenter turns the stored absolute center into a relative one, so
		// modelCenter has to be set before loading. For example, a stored x of 105 with
		// modelCenter.x at 100 becomes 5.
		posX -= GBaseDrawingItem.modelCenter.x;
		posY -= GBaseDrawingItem.modelCenter.y;

		double xAxisRadius = StreamUtil.readDouble(in);
        double yAxisRadius = StreamUtil.readDouble(in);
        this.setParams(new GVector2d(posX, posY), xAxisRadius, yAxisRadius);
	}

	@Override
	public byte loadFromGCRXBinStream(DataInputStream in, int fileFormatVersion)
			throws IOException {
        // Ellipse fields are read only when the base read returns brrOK. Any other result is
        // passed back and the ellipse is left unchanged.
        byte result = super.loadFromGCRXBinStream(in, fileFormatVersion);
        if (result == GDrawingTypes.BufferReaderResult.brrOK)
        {
	        lineWidth = StreamUtil.readShort(in);
	
	        double posX = StreamUtil.readDouble(in);
	        double posY = StreamUtil.readDouble(in);
	
	        posX -= GBaseDrawingItem.modelCenter.x;
	        posY -= GBaseDrawingItem.modelCenter.y;

	        double xAxisRadius = StreamUtil.readDouble(in);
	        double yAxisRadius = StreamUtil.readDouble(in);
	        this.setParams(new GVector2d(posX, posY), xAxisRadius, yAxisRadius);
        }
        
        return result;
	}
	
	@Override
	protected void saveToBinStream(DataOutputStream out) throws IOException {
		super.saveToBinStream(out);
		StreamUtil.writeShort(out,lineWidth);
		// Adding modelCenter back makes the saved center absolute. A load followed by a save keeps
		// the same values only if modelCenter has not changed in between.
		StreamUtil.writeDouble(out,
				this.line.centerPt.x + GBaseDrawingItem.modelCenter.x);
		StreamUtil.writeDouble(out,
				this.line.centerPt.y + GBaseDrawingItem.modelCenter.y);
		StreamUtil.writeDouble(out, this.line.xAxisRadius);
		StreamUtil.writeDouble(out, this.line.yAxisRadius);
	}

	@Override
	public int getSnapPriority() {
		return GDrawingTypes.SnapPriority.spLow;
	}

	@Override
	public int getCurVersion() {
		return 1;
	}

	@Override
	public int getDataLength() {
		// Counts one short and four doubles on top of the base length, matching what
		// saveToBinStream writes.
		return this.baseDataLength + 
				SHORT_SIZE +      // lineWidth
				DOUBLE_SIZE * 4;  // line.x + line.y + line.xAxisRadius + line.yAxisRadius
	}
}
