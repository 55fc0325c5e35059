/*
 * Holds many straight segments read as one drawing item and renders them as one GL line set. The
 * stream holds the base line fields, then an int count, then four little-endian doubles per
 * segment. doLoadFromBinStream and saveToBinStream use that same order. The bounding box merges
 * the boxes of all segments. buildSceneObj flattens the segments into a vertex list, two vertices
 * per segment.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GLineSet2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of straight segments, all drawn as one line set.
 */
public class GLineSetItem extends GBaseLineItem
{
    /**
     * Filled by doLoadFromBinStream and read by the save, box and build methods, in list order.
     */
    private List<GLine2d> lineList;

    public GLineSetItem()
    {
        pType = GDrawingItemType.ditLineSet;
        lineList = new ArrayList<>();
    }

    @Override
    public int getCurVersion()
    {
        return 0;	//如果某类数据有修改，应该在该类中重写相应的读、写方法，并将版本号加1。
    }

    @Override
    public int getDataLength()
    {
        return 0;
    }

    @Override
    protected void doLoadFromBinStream(DataInputStream stream) throws IOException
    {
        // The base part is read first, matching saveToBinStream, which writes the base part before
        // the count.
        super.doLoadFromBinStream(stream);
        // The count, then per segment its start and end points as 4 doubles, as saveToBinStream
        // writes them.
        int lineCount = StreamUtil.readInt(stream);
        // A count of 0 or less reads no segments and leaves the list empty.
        for (int i = 0; i < lineCount; ++i)
        {
            double startx = StreamUtil.readDouble(stream);
            double starty = StreamUtil.readDouble(stream);
            double endx = StreamUtil.readDouble(stream);
            double endy = StreamUtil.readDouble(stream);
            lineList.add(new GLine2d(new GVector2d(startx, starty), new GVector2d(endx, endy)));
        }
    }

    @Override
    protected void saveToBinStream(DataOutputStream stream) throws IOException
    {
        // Writing the base part first keeps this output readable by doLoadFromBinStream.
        super.saveToBinStream(stream);
        int lineCount = lineList.size();
        // The count is written as a little-endian int, the width readInt expects on load.
        StreamUtil.writeInt(stream, lineCount);
        for (int i = 0; i < lineCount; ++i)
        {
            GLine2d line = lineList.get(i);
            StreamUtil.writeDouble(stream, line.startPt.x);
            StreamUtil.writeDouble(stream, line.startPt.y);
            StreamUtil.writeDouble(stream, line.endPt.x);
            StreamUtil.writeDouble(stream, line.endPt.y);
        }
    }

    @Override
    public GBox2d getBoundingBox()
    {
        GBox2d box = null;
        int lineCount = lineList.size();
        // An empty list gives a null box, not an empty one.
        if (lineCount > 0)
        {
            // The box of the first segment seeds the result, and each further segment widens it,
            // so three segments give one box around all six end points.
            box = lineList.get(0).getBox();
            for (int i = 1; i < lineCount; ++i)
            {
                box.expand(lineList.get(i).getBox());
            }
        }
        return box;
    }

    @Override
    protected GBaseSceneObj buildSceneObj()
    {
        // For example, three segments give six vertices: start and end of each in turn, which a
        // line set draws as three separate lines.
        int lineCount = lineList.size();
        if (lineCount > 0)
        {
            // Two vertices per segment.
            List<GVector2d> vertexList = new ArrayList<>();
            for (int i = 0; i < lineCount; ++i)
            {
                vertexList.add(lineList.get(i).startPt);
                vertexList.add(lineList.get(i).endPt);
            }
            GLineSet2DSceneObj obj = new GLineSet2DSceneObj(vertexList);
            obj.setLineWidth(lineWidth);
            obj.SetSingleColor(new GColor(nColor));
            return obj;
        }
        return null;
    }
}
