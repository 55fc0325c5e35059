/*
 * Holds one circular arc as a start point, an end point, a radius and a direction byte, and writes
 * it back in the same field order. There are two load paths. doLoadFromBinStream runs the base
 * load and then reads the arc. loadFromGCRXBinStream reads the line width itself and reads the arc
 * only when the base load returns brrOK. The resulting GArc2d drives both the bounding box and the
 * scene object. When the arc is not valid, the scene object falls back to a straight segment
 * between the end points.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GArc2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCommon2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GArc2d;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GArcItem extends GBaseLineItem
{
    /*
    属性说明：
    1、圆弧的起点和终点必须在圆上；
    2、圆弧有顺时针圆弧和逆时针圆弧之分；
    */ @SuppressWarnings("unused")
    private byte arcType;
    /**
     * Set only by readArc, so it stays null until a load reads the arc; buildSceneObj and
     * getBoundingBox then both return null.
     */
    private GArc2d line;

    public GArcItem()
    {
        pType = GDrawingItemType.ditArc;
    }

    @Override
    public int getCurVersion()
    {
        return 0;	//如果某类数据有修改，应该在该类中重写相应的读、写方法，并将版本号加1。
    }
    @Override
    public int getDataLength()
    {
        // After the base header: the line width, five doubles and the arc type byte.
        return baseDataLength + SHORT_SIZE + DOUBLE_SIZE * 5 + BYTE_SIZE;
    }

    @Override
    public void doLoadFromBinStream(DataInputStream stream) throws IOException
    {
        super.doLoadFromBinStream(stream);
        readArc(stream);
    }

    /**
     * Same order as saveToBinStream: the line width, then the arc's fields as readArc reads them.
     */
    @Override
    public byte loadFromGCRXBinStream(DataInputStream stream, int fileFormatVersion) throws IOException
    {
        byte result = super.loadFromGCRXBinStream(stream, fileFormatVersion);
        // On any other result, neither the line width nor the arc is read, and the base result is
        // passed back unchanged.
        if (result == GDrawingTypes.BufferReaderResult.brrOK)
        {
            lineWidth = StreamUtil.readShort(stream);
            readArc(stream);
        }
        return result;
    }

    /**
     * Field order must match saveToBinStream: start x, start y, end x, end y and radius as
     * doubles, then the direction as one raw byte read straight from the stream.
     */
    private void readArc(DataInputStream stream) throws IOException
    {
        double startx = StreamUtil.readDouble(stream);
        double starty = StreamUtil.readDouble(stream);
        double endx = StreamUtil.readDouble(stream);
        double endy = StreamUtil.readDouble(stream);
        double radius = StreamUtil.readDouble(stream);
        arcType = stream.readByte();
        line = new GArc2d(new GVector2d(startx, starty), new GVector2d(endx, endy), radius, arcType);
    }

    @Override
    protected void saveToBinStream(DataOutputStream stream) throws IOException
    {
        // GBaseLineItem writes the header and the line width.
        super.saveToBinStream(stream);
        StreamUtil.writeDouble(stream, line.startPt.x);
        StreamUtil.writeDouble(stream, line.startPt.y);
        StreamUtil.writeDouble(stream, line.endPt.x);
        StreamUtil.writeDouble(stream, line.endPt.y);
        StreamUtil.writeDouble(stream, line.getRadius());
        stream.writeByte(arcType);
    }

    @Override
    protected GBaseSceneObj buildSceneObj()
    {
        if(null != line)
        {
            GCommon2DSceneObj obj;
            // An arc that GArc2d reports as invalid is still drawn, as the straight chord from its
            // start point to its end point.
            if(!line.isValid())
            {
                GLine2d line2d = new GLine2d(line.startPt, line.endPt);
                obj = new GLine2DSceneObj(line2d);
            }
            else
                obj = new GArc2DSceneObj(line);
            obj.SetSingleColor(new GColor(nColor));
            return obj;
        }
        return null;
    }

    @Override
    public GBox2d getBoundingBox()
    {
        if(null != line)
        {
            return line.getBox();
        }
        return null;
    }
}
