/*
 * Shows a measured area and perimeter as a drawing annotation: a polyline through the stored
 * points plus two text labels. loadFromGCRXBinStream reads the points, subtracting modelCenter so
 * they are held relative to it. It then reads the area, the perimeter and three float settings,
 * and at once builds the scene object and bounding box. buildSceneObj and getBoundingBox only hand
 * back those cached results. saveToBinStream adds modelCenter back to restore file coordinates,
 * and getDataLength counts the same fields it writes.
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
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

//Area Perimeter Comment
public class GAreaComment_PCItem extends GBaseDrawingItem
{

    private List<GVector2d> pointList;

    /**
     * Stays null when no points were loaded, because buildSceneObjAndBoundingBox returns before
     * setting it or sceneObj.
     */
    private GBox2d boundingBox = null;
    private GCompositeSceneObj sceneObj = null;
    private double area;
    private double perimeter;
    private float textOffsetX;
    private float textOffsetY;
    private float dimensionScale;


    public GAreaComment_PCItem()
    {
        bCanBeMoved = false;	//不允许标注移动。
        pointList = new ArrayList<>();
        pType = GDrawingItemType.ditAreaComment_PC;
    }

    @Override
    public GBox2d getBoundingBox()
    {
        return new GBox2d(boundingBox);
    }

    @Override
    protected GBaseSceneObj buildSceneObj()
    {
        return sceneObj;
    }

    /**
     * Needs at least one point; the polyline joins each point to the next in list order and does
     * not close back to the first.
     */
    private void buildSceneObjAndBoundingBox() throws UnsupportedEncodingException
    {
        int ptCount = pointList.size();
        if (ptCount < 1)
            return;

        sceneObj = new GCompositeSceneObj();
        GColor color = new GColor(nColor);

        // Both corners start at the first point and widen as the loop visits the rest, giving the
        // axis-aligned extent of the points.
        GVector2d maxPoint = new GVector2d(pointList.get(0));	// 创建一个点。
        GVector2d minPoint = new GVector2d(pointList.get(0));	// 创建一个点。

        for (int i = 1; i < ptCount; i++)
        {
            GVector2d point = pointList.get(i);
            GLine2DSceneObj lineObj = new GLine2DSceneObj(new GLine2d(pointList.get(i - 1), point));
            lineObj.setLineWidth(2);
            sceneObj.AddSceneObj(lineObj);
            maxPoint.x = Math.max(maxPoint.x, point.x);
            maxPoint.y = Math.max(maxPoint.y, point.y);
            minPoint.x = Math.min(minPoint.x, point.x);
            minPoint.y = Math.min(minPoint.y, point.y);
        }

        //面积标注文字
        byte[] areaPr = new byte[5];
        areaPr[0] = -61;
        areaPr[1] = -26;
        areaPr[2] = -69;
        areaPr[3] = -3;
        areaPr[4] = 58;
        // The label prefix is a fixed GBK-encoded byte sequence, and the formatted area is
        // appended after it.
        String areaText = new String(areaPr, "GBK");
        // 针对缺字库的字符，考虑是否只显数值.
        DecimalFormat df = new DecimalFormat("#0.00");
        areaText = areaText.concat(df.format(area));    //加入面积数值.

        //计算面积标注文字高度
        double textWidth = GFontUtil.getTextWidth(areaText);
        // Scales the label to the width of the point extent; e.g. extent width 100 and text width
        // 12 give 100 × 0.6 / 12 = 5.
        double textHeight = (maxPoint.x - minPoint.x) * 0.6 / textWidth;
        // A zero-width extent, such as points on one vertical line, falls back to a fifth of the
        // extent height; a single point, or points that are all equal, fall back to 1.0.
        if (textHeight < 1e-5)
        { // 过小
            textHeight = (maxPoint.y - minPoint.y) * 0.2;
            if (textHeight < 1e-5)
                textHeight = 1.0;
        }
        //计算面积标注文字位置
        GVector2d areaPos = GVector2d.midPoint(minPoint, maxPoint);

        double textAngle = modelAngle;


        GVector3f areaPos3f = new GVector3f((float) areaPos.x, (float) areaPos.y, 0.0f);
        GText2DSceneObj areaTextObj = new GText2DSceneObj(areaText, areaPos3f, (float) Math.toDegrees(textAngle), (float) textHeight, GDrawingTypes.HorzAlignment.haCenter, GDrawingTypes.VertAlignment.vaBottomJustify);
        areaTextObj.SetSingleColor(color);
        sceneObj.AddSceneObj(areaTextObj);

        //周长标注文字
        byte[] perimeterPr = new byte[5];
        perimeterPr[0] = -42;
        perimeterPr[1] = -36;
        perimeterPr[2] = -77;
        perimeterPr[3] = -92;
        perimeterPr[4] = 58;
        String perimeterText = new String(perimeterPr, "GBK");
        perimeterText = perimeterText.concat(df.format(perimeter));    //加入周长数值


        //计算周长标注文字位置
        GVector2d tmpVec = new GVector2d(0, 1); // 建立一个单位向量。
        // Rotating the unit up vector by the text angle and scaling it by -0.3 × height moves the
        // perimeter anchor slightly below the area anchor in the text's own frame. With top
        // justification, the perimeter label hangs beneath the area label.
        tmpVec = tmpVec.rotate(textAngle);
        GVector2d perimeterPos = areaPos.add(tmpVec.mul(-textHeight * 0.3));
        GVector3f perimeterPos3f = new GVector3f((float) perimeterPos.x, (float) perimeterPos.y, 0.0f);
        GText2DSceneObj perimeterTextObj = new GText2DSceneObj(perimeterText, perimeterPos3f, (float) Math.toDegrees(textAngle), (float) textHeight, GDrawingTypes.HorzAlignment.haCenter, GDrawingTypes.VertAlignment.vaTopJustify);
        perimeterTextObj.SetSingleColor(color);
        sceneObj.AddSceneObj(perimeterTextObj);

        // The box covers only the points, not the text labels.
        boundingBox = new GBox2d(maxPoint, minPoint);
    }

    @Override
    public byte loadFromGCRXBinStream(DataInputStream stream, int fileFormatVersion) throws IOException
    {
        byte result = super.loadFromGCRXBinStream(stream, fileFormatVersion);
        if (result == GDrawingTypes.BufferReaderResult.brrOK)
        {
            // Points are appended to pointList, so a load expects a freshly constructed item.
            int pointCount = StreamUtil.readInt(stream);
            for (int i = 0; i < pointCount; ++i)
            {
                double pointx = StreamUtil.readDouble(stream) - modelCenter.x;
                double pointy = StreamUtil.readDouble(stream) - modelCenter.y;
                GVector2d point = new GVector2d(pointx, pointy);
                pointList.add(point);
            }

            area = StreamUtil.readDouble(stream);
            perimeter = StreamUtil.readDouble(stream);
            textOffsetX = StreamUtil.readFloat(stream);
            textOffsetY = StreamUtil.readFloat(stream);
            dimensionScale = StreamUtil.readFloat(stream);

            buildSceneObjAndBoundingBox();

            return GDrawingTypes.BufferReaderResult.brrOK;
        }
        return result;
    }

    @Override
    public void saveToBinStream(DataOutputStream stream) throws IOException
    {
        super.saveToBinStream(stream);
        int pointCount = pointList.size();
        StreamUtil.writeInt(stream, pointCount);
        for (int i = 0; i < pointCount; ++i)
        {
            StreamUtil.writeDouble(stream, pointList.get(i).x + modelCenter.x);
            StreamUtil.writeDouble(stream, pointList.get(i).y + modelCenter.y);
        }

        StreamUtil.writeDouble(stream, area);
        StreamUtil.writeDouble(stream, perimeter);
        StreamUtil.writeFloat(stream, textOffsetX);
        StreamUtil.writeFloat(stream, textOffsetY);
        StreamUtil.writeFloat(stream, dimensionScale);
    }

    @Override
    public int getSnapPriority()
    {
        return GDrawingTypes.SnapPriority.spLow;
    }

    @Override
    public int getDataLength()
    {
        int pointCount = pointList.size();
        // E.g. four points need 4 × 2 + 2 = 10 doubles for the coordinates, the area and the
        // perimeter.
        return baseDataLength + INT_SIZE + //BaseDrawingItem和点数
                DOUBLE_SIZE * (pointCount * 2 + 2) + // 各点x,y + 面积 + 周长
                FLOAT_SIZE * 3 + 0; // textOffsetX + textOffsetY + dimensionScale
    }

    @Override
    public int getCurVersion()
    {
        return 1;
    }


}
