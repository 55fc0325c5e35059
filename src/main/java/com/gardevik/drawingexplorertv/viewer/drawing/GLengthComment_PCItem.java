/*
 * Renders a dimension read from the GCRX stream as aligned, horizontal or vertical. It draws a
 * dimension line offset from the two measured points, lead lines back to them, 45-degree ticks at
 * its ends and the measured length as text. Everything is built once, when loadFromGCRXBinStream
 * calls buildSceneObjAndBoundingBox, and cached in sceneObj and boundingBox, which buildSceneObj
 * and getBoundingBox just return. Points are held relative to modelCenter; the offset, being a
 * distance, is stored unchanged.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GFontUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GText2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector3f;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

public class GLengthComment_PCItem extends GBaseDrawingItem {
	private float dimensionScale;
	private byte itemType;
	private double offset;
	private GVector2d startPt = new GVector2d();
	private GVector2d endPt = new GVector2d();

	/**
	 * Both stay null until a load succeeds; changing points, type or offset needs
	 * buildSceneObjAndBoundingBox to run again.
	 */
	private GBox2d boundingBox = null;
	private GCompositeSceneObj sceneObj = null;

	public GLengthComment_PCItem() {
		super();
		bCanBeMoved = false;
		pType = GDrawingItemType.ditLengthComment_PC;
	}

	@Override
	public GBox2d getBoundingBox() {
		return new GBox2d(boundingBox);
	}

	@Override
	protected GBaseSceneObj buildSceneObj() {

		return sceneObj;
	}

    @Override
    public byte loadFromGCRXBinStream(DataInputStream pStream, int fileFormatVersion) throws IOException {
        byte reVal = super.loadFromGCRXBinStream(pStream, fileFormatVersion);
        if (reVal == GDrawingTypes.BufferReaderResult.brrOK) {
            // Field order matches saveToBinStream: a type byte, four point coordinates, the
            // offset, then the scale; getDataLength counts the same byte, five doubles and one
            // float.
            itemType = pStream.readByte();

            // 起点和终点
            double startX = StreamUtil.readDouble(pStream) - GBaseDrawingItem.modelCenter.x;
            double startY = StreamUtil.readDouble(pStream) - GBaseDrawingItem.modelCenter.y;
            double endX = StreamUtil.readDouble(pStream) - GBaseDrawingItem.modelCenter.x;
            double endY = StreamUtil.readDouble(pStream) - GBaseDrawingItem.modelCenter.y;
            startPt.set(startX, startY);
            endPt.set(endX, endY);

            // 距离参照偏移
            offset = StreamUtil.readDouble(pStream);

            // 比例
            dimensionScale = StreamUtil.readFloat(pStream);

            buildSceneObjAndBoundingBox();
            reVal = GDrawingTypes.BufferReaderResult.brrOK;
        }
        return reVal;
    }

    @Override
    public void saveToBinStream(DataOutputStream pStream) throws IOException {
        super.saveToBinStream(pStream);

        pStream.writeByte(itemType);

        // 起点和终点
        StreamUtil.writeDouble(pStream, startPt.x + GBaseDrawingItem.modelCenter.x);
        StreamUtil.writeDouble(pStream, startPt.y + GBaseDrawingItem.modelCenter.y);
        StreamUtil.writeDouble(pStream, endPt.x + GBaseDrawingItem.modelCenter.x);
        StreamUtil.writeDouble(pStream, endPt.y + GBaseDrawingItem.modelCenter.y);

        // 距离参照偏移
        StreamUtil.writeDouble(pStream, offset);

        // 比例
        StreamUtil.writeFloat(pStream, dimensionScale);
    }


	@Override
	public int getSnapPriority() {
		return GDrawingTypes.SnapPriority.spLow;
	}

	@Override
	public int getDataLength() {
		return baseDataLength + BYTE_SIZE + DOUBLE_SIZE * 5
				+ FLOAT_SIZE;
	}

	@Override
	public int getCurVersion() {
		return 1;
	}

	private void buildSceneObjAndBoundingBox() {
		sceneObj = new GCompositeSceneObj();
		GColor color = new GColor(nColor);

		GVector2d offsetLineSPt = new GVector2d();
		GVector2d offsetLineEPt = new GVector2d();
		double dist;
		// Aligned case: the measured segment is shifted by offset along its normal (-dy, dx);
		// start (0,0), end (10,0) and offset 5 give a line from (0,5) to (10,5) with length 10.
		if (itemType == GDrawingTypes.LengthItemType.litCommon) {// 斜尺寸
			GVector2d offVec = new GVector2d(endPt.x - startPt.x, endPt.y
					- startPt.y);
			double tmp = offVec.x;
			offVec.x = -offVec.y;
			offVec.y = tmp;

			offVec.normal();// 单位偏移向量
			offVec = offVec.mul(offset);
			offsetLineSPt.set(startPt.x + offVec.x, startPt.y + offVec.y);
			offsetLineEPt.set(endPt.x + offVec.x, endPt.y + offVec.y);
			dist = startPt.distanceTo(endPt);
		} else if (itemType == GDrawingTypes.LengthItemType.litHorizontal)// 水平尺寸
		{
			// Horizontal case, with axes turned by modelAngle: the line starts offset along the
			// rotated y axis, and its length is the possibly negative projection of start-to-end
			// on the rotated x axis. With angle 0, start (0,0), end (30,40) and offset 5, it runs
			// from (0,5) to (30,5).
			GVector2d offsetVec = new GVector2d(0, 1);
			offsetVec = offsetVec.rotate(modelAngle);
			offsetLineSPt.set(startPt.x + offsetVec.x * offset, startPt.y
					+ offsetVec.y * offset);
			GVector2d hLineVec = new GVector2d(1, 0);
			hLineVec = hLineVec.rotate(modelAngle);
			GVector2d lineVec = endPt.sub(startPt);
			dist = lineVec.dot(hLineVec);
			offsetLineEPt.set(offsetLineSPt.x + hLineVec.x * dist,
					offsetLineSPt.y + hLineVec.y * dist);
		} else// 垂直尺寸
		{
			// Any other type is treated as vertical: the same as horizontal with the axes swapped.
			GVector2d offsetVec = new GVector2d(1, 0);
			offsetVec = offsetVec.rotate(modelAngle);
			offsetLineSPt.set(startPt.x + offsetVec.x * offset, startPt.y
					+ offsetVec.y * offset);
			GVector2d vLineVec = new GVector2d(0, 1);
			vLineVec = vLineVec.rotate(modelAngle);
			GVector2d lineVec = endPt.sub(startPt);
			dist = lineVec.dot(vLineVec);
			offsetLineEPt.set(offsetLineSPt.x + vLineVec.x * dist,
					offsetLineSPt.y + vLineVec.y * dist);
		}

		// The sign is dropped here because the line's direction already carries it.
		dist = Math.abs(dist);
		// Lead lines and the dimension line overshoot by 3% of the length.
		double extendLength = dist * 0.03;
		// With a zero offset, the dimension line end sits on the measured point, so the lead line
		// is skipped and no zero vector is normalised.
		if (offsetLineSPt.distanceTo(startPt) > 1.0E-4) {
			GVector2d tmpVec = offsetLineSPt.sub(startPt);
			tmpVec.normal();
			GVector2d leadLine1EndPoint = offsetLineSPt.add(tmpVec
					.mul(extendLength));
			GLine2DSceneObj leadLine1Obj = new GLine2DSceneObj(new GLine2d(
					leadLine1EndPoint, startPt));
			leadLine1Obj.SetSingleColor(color);
			sceneObj.AddSceneObj(leadLine1Obj);
		}

		if (offsetLineEPt.distanceTo(endPt) > 1.0E-4) {
			GVector2d tmpVec = offsetLineEPt.sub(endPt);
			tmpVec.normal();
			GVector2d leadLine2EndPoint = offsetLineEPt.add(tmpVec
					.mul(extendLength));
			GLine2DSceneObj leadLine2Obj = new GLine2DSceneObj(new GLine2d(
					leadLine2EndPoint, endPt));
			leadLine2Obj.SetSingleColor(color);
			sceneObj.AddSceneObj(leadLine2Obj);
		}

		// Ticks are 5% of the length, centred on each end of the dimension line, turned 45 degrees
		// from it and drawn 3 wide.
		double obliqueLineLength = dist * 0.05;
		GVector2d obliqueVec = new GVector2d(offsetLineEPt.x - offsetLineSPt.x,
				offsetLineEPt.y - offsetLineSPt.y);
		obliqueVec.normal();
		obliqueVec = obliqueVec.rotate(Math.PI / 4);
		obliqueVec = obliqueVec.mul(0.5 * obliqueLineLength);
		GLine2DSceneObj obliqueLine1 = new GLine2DSceneObj(new GLine2d(
				offsetLineSPt.add(obliqueVec), offsetLineSPt.sub(obliqueVec)));
		obliqueLine1.setLineWidth(3);
		obliqueLine1.SetSingleColor(color);
		sceneObj.AddSceneObj(obliqueLine1);
		GLine2DSceneObj obliqueLine2 = new GLine2DSceneObj(new GLine2d(
				offsetLineEPt.add(obliqueVec), offsetLineEPt.sub(obliqueVec)));
		obliqueLine2.setLineWidth(3);
		obliqueLine2.SetSingleColor(color);
		sceneObj.AddSceneObj(obliqueLine2);

		GVector2d offsetLineVec = offsetLineEPt.sub(offsetLineSPt);
		offsetLineVec.normal();
		// offsetLineVec now has the overshoot length; it is normalised again before the text box
		// is sized.
		offsetLineVec = offsetLineVec.mul(extendLength);
		GLine2DSceneObj line = new GLine2DSceneObj(new GLine2d(
				offsetLineSPt.sub(offsetLineVec), offsetLineEPt
						.add(offsetLineVec)));
		line.SetSingleColor(color);
		sceneObj.AddSceneObj(line);

		// Over 100, the length is rounded to a whole number; the height sizes the two-decimal
		// string to 30% of the length.
		if (dist > 100) {
			dist = (0.5 + dist);
			dist = (int) dist;
		}
		String formatText = new DecimalFormat("#0.00").format(dist);
		double textWidth = dist * 0.3;
		float unitWidth = GFontUtil.getTextWidth(formatText);
		float textHeight = (float) (textWidth / unitWidth);
		String text = new DecimalFormat("#0.##").format(dist);

		// 计算文本方向
		double textAngle = offsetLineVec.angle();
		// Angles strictly between 90 and 270 degrees are turned by 180 so the text is not upside
		// down.
		if (textAngle > Math.PI / 2 && textAngle < 3 * Math.PI / 2) {
			textAngle -= Math.PI;
		}

		double offsetAngle = textAngle + Math.PI / 2;
		GVector2d textVec = new GVector2d(Math.cos(offsetAngle),
				Math.sin(offsetAngle));
		// The label is lifted off the dimension line by 30% of its height, then drawn centred and
		// bottom-justified at that point.
		textVec = textVec.mul(textHeight * 0.3);

		// 计算文本位置
		GVector2d textPos = GVector2d.midPoint(offsetLineSPt, offsetLineEPt)
				.add(textVec);
		GVector3f postion = new GVector3f((float) textPos.x, (float) textPos.y, 0);
		GText2DSceneObj textObj = new GText2DSceneObj(text, postion,
				(float)Math.toDegrees(textAngle), textHeight, GDrawingTypes.HorzAlignment.haCenter, GDrawingTypes.VertAlignment.vaBottomJustify);
		textObj.SetSingleColor(color);
		sceneObj.AddSceneObj(textObj);

		// 计算文本box
		textVec.normal();
		offsetLineVec.normal();
		// Opposite corners of the label: half the width either way along the line, one corner at
		// the baseline and one textHeight above it.
		GVector2d textBoxPt1 = textPos.add(offsetLineVec.mul(0.5 * textWidth));
		GVector2d textBoxPt2 = textPos.add(textVec.mul(textHeight));
		textBoxPt2 = textBoxPt2.add(offsetLineVec.mul(-textWidth * 0.5));
		GBox2d textBox = new GBox2d(textBoxPt1, textBoxPt2);

		// 计算包围盒
		boundingBox = new GBox2d(startPt, endPt);
		boundingBox.expandToPoint(offsetLineSPt);
		boundingBox.expandToPoint(offsetLineEPt);
		boundingBox.expand(textBox);
	}
}
