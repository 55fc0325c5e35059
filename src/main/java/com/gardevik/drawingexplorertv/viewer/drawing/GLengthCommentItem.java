/*
 * Models a two-point length annotation. Once both ends are known, it draws the segment, an
 * arrowhead at each end and the rounded distance as text laid along the segment. setStartPt and
 * setEndPt store a point, mark the scene for rebuilding and recompute the arrow barbs, label and
 * label box, which getBoundingBox and buildSceneObj then read. Editing works through two snap
 * points pushed outward past the ends by a screen-scaled offset; dragging one moves its end back
 * inward by the same offset. Coordinates are held relative to modelCenter and shifted back when
 * written.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFontUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GImage2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GScreenAdapter;
import com.gardevik.drawingexplorertv.viewer.engine.GText2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class GLengthCommentItem extends GBaseDrawingItem {
	protected short lineWidth;
	/**
	 * False until an end point is given; until then only the start is shown, and no arrows or text
	 * exist.
	 */
	private boolean bHasEndPoint = false;
	private GVector2d startPt;
	private GVector2d endPt;
	private GVector2d[] arrowPoints;
	private GVector2d textPos;
	private GBox2d textBox;
	private float textHeight;
	private String text;
	private double textAngle;
	private float dimensionScale;

	public GLengthCommentItem() {
		super();
		bOpenSnapPoint = true;
		bCanBeMoved = false;
		startPt = new GVector2d();
		endPt = new GVector2d();
		arrowPoints = null;
		textBox = null;
		dimensionScale = 1;

		pType = GDrawingItemType.ditLengthComment;

		// Gap in pixels between each end and its snap point; the snap code multiplies it by
		// modelScale.
		boxOffset = GScreenAdapter.instance().dip2px(50.f);
	}

	public void setLineWidth(short lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setStartPt(GVector2d point) {
		startPt.set(point);
		bNeedBuild = true;
		// Arrows and text need both ends, so before setEndPt only the point is stored.
		if (bHasEndPoint) {
			buildArrowPointsAndText();
		}
	}

	public void setEndPt(GVector2d point) {
		endPt.set(point);
		bHasEndPoint = true;
		bNeedBuild = true;
		buildArrowPointsAndText();
	}

	/**
	 * Caches label, label height, arrow barbs and label box from startPt and endPt; getBoundingBox
	 * and buildSceneObj only read these results, so this must run after either end changes.
	 */
	private void buildArrowPointsAndText() {
		if (arrowPoints == null) {
			arrowPoints = new GVector2d[4];
		}

        // 计算文本
		DecimalFormat df = new DecimalFormat("#0.00");
		double dist = startPt.distanceTo(endPt);
		// Lengths over 100 are rounded to a whole number by adding 0.5 and truncating, e.g. 123.6
		// becomes 124; shorter ones keep their fraction.
		if (dist > 100) {
			dist = (0.5 + dist);
			dist = (int) dist;
		}
		String formatText = df.format(dist);
		double textWidth = dist * 0.4;
		float unitWidth = GFontUtil.getTextWidth(formatText);
		// The height makes the two-decimal string span 40% of the length: for a length of 50,
		// "50.00" must be 20 wide, so the height is 20 divided by the width getTextWidth reports
		// for that string.
		textHeight = (float) (textWidth / unitWidth);
		DecimalFormat df1 = new DecimalFormat("#0.##");
		// The shown label drops trailing zeros, e.g. 12.50 gives "12.5", although its height was
		// sized from the two-decimal form.
		text = df1.format(dist);

        // 计算引线箭头点位
		double arrowLength = textHeight * 0.3;
		GVector2d lineVec = endPt.sub(startPt);
		// lineVec must be a unit vector so that each barb is exactly arrowLength long.
		lineVec.normal();
		// Start barbs turn 30 degrees either side of the start-to-end direction and end barbs turn
		// 150 degrees, so both heads open toward the middle; barb length is 30% of the text
		// height.
		GVector2d tmpVec2 = lineVec.rotate(Math.PI / 6);
		arrowPoints[0] = startPt.add(tmpVec2.mul(arrowLength));
		tmpVec2 = lineVec.rotate(-Math.PI / 6);
		arrowPoints[1] = startPt.add(tmpVec2.mul(arrowLength));
		tmpVec2 = lineVec.rotate(5 * Math.PI / 6);
		arrowPoints[2] = endPt.add(tmpVec2.mul(arrowLength));
		tmpVec2 = lineVec.rotate(-5 * Math.PI / 6);
		arrowPoints[3] = endPt.add(tmpVec2.mul(arrowLength));

        // 计算文本位置及方向
		textPos = GVector2d.midPoint(startPt, endPt);
		// 文本方向为角度在（0‐90）度或（270‐360）度
		textAngle = endPt.sub(startPt).angle();
		// Angles strictly between 90 and 270 degrees are turned by 180 so the text never reads
		// upside down; a segment from (10,0) to (0,0) has angle pi, and its text gets angle 0.
		if (textAngle > Math.PI / 2 && textAngle < 3 * Math.PI / 2) {
			textAngle -= Math.PI;
		}

        // 计算文本BOX
		double offsetAngle = textAngle + Math.PI / 2;
		GVector2d textVec = new GVector2d(Math.cos(offsetAngle),
				Math.sin(offsetAngle));//textPos单位偏移向量
		// The label is lifted off the segment by 30% of its height, perpendicular to the text
		// direction.
		textVec = textVec.mul(textHeight * 0.3);
		textPos = textPos.add(textVec);
		textVec.normal();
		// Opposite corners of the label: half the text width one way at the baseline, and half the
		// width the other way at textHeight above it.
		GVector2d textBoxPt1 = textPos.add(lineVec.mul(0.5 * textWidth));
		GVector2d textBoxPt2 = textPos.add(textVec.mul(textHeight));
		textBoxPt2 = textBoxPt2.add(lineVec.mul(-textWidth * 0.5));
		textBox = new GBox2d(textBoxPt1, textBoxPt2);
	}

	@Override
	public GBox2d getBoundingBox() {
		// Before an end point is set, the arrows are null and the box covers only the two stored
		// points.
		GBox2d boundingBox = new GBox2d(startPt, endPt);
		if (arrowPoints != null) {
			boundingBox.expandToPoint(arrowPoints[0]);
			boundingBox.expandToPoint(arrowPoints[1]);
			boundingBox.expandToPoint(arrowPoints[2]);
			boundingBox.expandToPoint(arrowPoints[3]);
			boundingBox.expand(textBox);
		}
		return boundingBox;
	}

    @Override
    public boolean canSnapedByBox(GBox2d box, float modelScale) {
        // Prefers the enlarged snap box; without both snap points, it falls back to the bounding
        // box.
        GBox2d itemBox = getDottedBox(modelScale);
        if (itemBox == null) {
            itemBox = getBoundingBox();
        }
        return itemBox != null && box != null ? itemBox.isIntersect(box) : false;
    }

	@Override
	protected GBaseSceneObj buildSceneObj() {
		GCompositeSceneObj objs = new GCompositeSceneObj();
		if (!bHasEndPoint) {
			GImage2DSceneObj obj = new GImage2DSceneObj(
					GDrawingTypes.ImageType.itEndPoint, startPt, 16, 16);
			objs.AddSceneObj(obj);
		} else {
			GColor color = new GColor(nColor);

            // 线条
			GLine2DSceneObj lineObj = new GLine2DSceneObj(
					new GLine2d(startPt, endPt));
			lineObj.SetSingleColor(color);
			objs.AddSceneObj(lineObj);

            // 文本
			GVector3f postion = new GVector3f((float) textPos.x,(float) textPos.y, 0);
			GText2DSceneObj textObj = new GText2DSceneObj(text, postion,
					(float)Math.toDegrees(textAngle),
					textHeight, GDrawingTypes.HorzAlignment.haCenter, GDrawingTypes.VertAlignment.vaBottomJustify);
			textObj.SetSingleColor(color);
			objs.AddSceneObj(textObj);

            // 箭头
			GLine2DSceneObj startArrowObj1 = new GLine2DSceneObj(new GLine2d(
					startPt, arrowPoints[0]));
			GLine2DSceneObj startArrowObj2 = new GLine2DSceneObj(new GLine2d(
					startPt, arrowPoints[1]));
			GLine2DSceneObj endArrowObj1 = new GLine2DSceneObj(new GLine2d(
					endPt, arrowPoints[2]));
			GLine2DSceneObj endArrowObj2 = new GLine2DSceneObj(new GLine2d(
			        endPt, arrowPoints[3]));
			objs.AddSceneObj(startArrowObj1);
			objs.AddSceneObj(startArrowObj2);
			objs.AddSceneObj(endArrowObj1);
			objs.AddSceneObj(endArrowObj2);
		}
		return objs;
	}

	@Override
	protected GBox2d getDottedBox(float modelScale) {
		GBox2d box;
		if (snapPoints != null && snapPoints.length >= 2) {
			box = new GBox2d(snapPoints[0], snapPoints[1]);
			// A nearly flat segment would give a thin box, so the thin side is widened to minSize
			// around its middle: with both snap y values at 5 and minSize 20, y spans -5 to 15.
			// Only y is widened when both sides are thin.
			double minSize = (snapPointSize + 4) * modelScale;
			if (Double.compare(Math.abs(snapPoints[1].y - snapPoints[0].y),
					minSize) < 0) {
				box.minPt.y = (snapPoints[0].y + snapPoints[1].y - minSize) * 0.5;
				box.maxPt.y = (snapPoints[0].y + snapPoints[1].y + minSize) * 0.5;
			} else if (Double.compare(Math.abs(snapPoints[1].x
					- snapPoints[0].x), minSize) < 0) {
				box.minPt.x = (snapPoints[0].x + snapPoints[1].x - minSize) * 0.5;
				box.maxPt.x = (snapPoints[0].x + snapPoints[1].x + minSize) * 0.5;
			}
			box.expand(getBoundingBox());
		} else {
			box = null;
		}
		return box;
	}

	@Override
	protected GVector2d[] buildSnapPoints(float modelScale) {
		// Each snap point lies boxOffset*modelScale beyond its end along the segment: start (0,0),
		// end (100,0) and an offset of 10 give (-10,0) and (110,0).
		double dotBoxOffset = boxOffset * modelScale;
		GVector2d pointAry[] = new GVector2d[2];
		GVector2d tmpVec1 = endPt.sub(startPt);
		tmpVec1.normal();
		GVector2d tmpVec2 = startPt.sub(endPt);
		tmpVec2.normal();
		pointAry[0] = startPt.extend(tmpVec2, dotBoxOffset);
		pointAry[1] = endPt.extend(tmpVec1, dotBoxOffset);
		return pointAry;
	}

	@Override
	protected GVector2d getDeletePoint(float modelScale) {
        GVector2d vector2d;
		GBox2d box = getBoundingBox();
		if (box != null) {
			// Grows the item box by 1.5 times the snap offset and uses its max corner as the
			// delete handle.
			box.offset(boxOffset * 1.5 * modelScale);
            vector2d = new GVector2d(box.maxPt);
		} else {
            vector2d = null;
        }
        return vector2d;
	}

	@Override
	public void updateBySnapPoint(float modelScale, int snapPointIndex,
			GVector2d newPosition) {
		// Inverse of buildSnapPoints: the dragged handle is stored, then its end is placed
		// boxOffset*modelScale from it toward the other end. Index 0 moves the start and any other
		// index moves the end.
		snapPoints[snapPointIndex] = newPosition;
		double dotBoxOffset = boxOffset * modelScale;
		GVector2d tmpVec;
		if (snapPointIndex == 0) {
			tmpVec = endPt.sub(snapPoints[snapPointIndex]);
			tmpVec.normal();
			setStartPt(snapPoints[snapPointIndex].extend(tmpVec, dotBoxOffset));
		} else {
			tmpVec = startPt.sub(snapPoints[snapPointIndex]);
			tmpVec.normal();
			setEndPt(snapPoints[snapPointIndex].extend(tmpVec, dotBoxOffset));
		}
	}

	@Override
	protected void doLoadFromBinStream(DataInputStream pStream)
			throws IOException {
		super.doLoadFromBinStream(pStream);
		// This layout starts with a line width and carries no dimension scale.
		lineWidth = StreamUtil.readShort(pStream);
		// File coordinates are absolute; subtracting modelCenter makes them model-relative, and
		// saveToBinStream adds it back.
		double startX = StreamUtil.readDouble(pStream) - modelCenter.x;
		double startY = StreamUtil.readDouble(pStream) - modelCenter.y;
		double endX = StreamUtil.readDouble(pStream) - modelCenter.x;
		double endY = StreamUtil.readDouble(pStream) - modelCenter.y;
		// The start is set directly so that the single setEndPt call sets bHasEndPoint and builds
		// arrows and text once, with both loaded ends.
		startPt.set(startX, startY);
		setEndPt(new GVector2d(endX, endY));
	}

	@Override
	public byte loadFromGCRXBinStream(DataInputStream pStream, int fileFormatVersion)
			throws IOException {
		byte reVal = super.loadFromGCRXBinStream(pStream, fileFormatVersion);
		if (reVal == GDrawingTypes.BufferReaderResult.brrOK) {
			double startX = StreamUtil.readDouble(pStream) - modelCenter.x;
			double startY = StreamUtil.readDouble(pStream) - modelCenter.y;
			double endX = StreamUtil.readDouble(pStream) - modelCenter.x;
			double endY = StreamUtil.readDouble(pStream) - modelCenter.y;
			// Field order matches saveToBinStream and getDataLength: four coordinate doubles, then
			// the scale float.
			dimensionScale = StreamUtil.readFloat(pStream);
			startPt.set(startX, startY);
			setEndPt(new GVector2d(endX, endY));
			reVal = GDrawingTypes.BufferReaderResult.brrOK;
		}
		return reVal;
	}

	@Override
	public void saveToBinStream(DataOutputStream pStream) throws IOException {
		super.saveToBinStream(pStream);
		StreamUtil.writeDouble(pStream, startPt.x + modelCenter.x);
		StreamUtil.writeDouble(pStream, startPt.y + modelCenter.y);
		StreamUtil.writeDouble(pStream, endPt.x + modelCenter.x);
		StreamUtil.writeDouble(pStream, endPt.y + modelCenter.y);
		StreamUtil.writeFloat(pStream, dimensionScale);
	}

	@Override
	public int getSnapPriority() {
		return GDrawingTypes.SnapPriority.spMiddle;
	}

	@Override
	public GVector2d getWorldPointOnItemBySnapPoint(int snapPointIndex) {
		// Returns a new vector holding the real end, not the shifted snap point.
		GVector2d pt = new GVector2d();
		if (snapPointIndex == 0) {
			pt.set(startPt);
		} else {
			pt.set(endPt);
		}
		return pt;
	}

	@Override
	public void updateByNewItemPoint(int snapPointIndex) {
		// Does nothing when no new point is set; index 0 moves the start and any other index moves
		// the end.
		if (newItemPoint != null) {
			if (snapPointIndex == 0) {
				setStartPt(newItemPoint);
			} else {
				setEndPt(newItemPoint);
			}
		}
	}

	@Override
	public int getDataLength() {
		return baseDataLength + DOUBLE_SIZE * 4 + FLOAT_SIZE;
	}

	@Override
	public int getCurVersion() {
		return 1;
	}
}
