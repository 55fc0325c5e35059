/*
 * Holds one straight segment of a drawing. doLoadFromBinStream reads the base line fields and then
 * the two end points, and buildSceneObj turns the segment into a GL line with the item's width and
 * colour. Until a segment is loaded, both the scene object and the bounding box are null.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GLine2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One straight segment read from the stream.
 */
public class GLineItem extends GBaseLineItem
{
    private GLine2d line;

    public GLineItem()
    {
        pType = GDrawingItemType.ditLine;
    }

    @Override
    public int getCurVersion()
    {
        return 0;	//如果某类数据有修改，应该在该类中重写相应的读、写方法，并将版本号加1。
    }

    @Override
    public int getDataLength()
    {
        // Gives 0 rather than a byte count computed from the fields.
        return 0;
    }

    @Override
    protected void doLoadFromBinStream(DataInputStream stream) throws IOException
    {
        // The base fields come first in the stream, so they must be read before the coordinates.
        super.doLoadFromBinStream(stream);
        // Start x, start y, end x, end y, as doubles.
        double startx = StreamUtil.readDouble(stream);
        double starty = StreamUtil.readDouble(stream);
        double endx = StreamUtil.readDouble(stream);
        double endy = StreamUtil.readDouble(stream);
        line = new GLine2d(new GVector2d(startx, starty), new GVector2d(endx, endy));
    }

    @Override
    protected GBaseSceneObj buildSceneObj()
    {
        // Null before any load, so callers get no scene object rather than an empty one.
        if (null != line)
        {
            GLine2DSceneObj obj = new GLine2DSceneObj(line);
            obj.setLineWidth(lineWidth);
            obj.SetSingleColor(new GColor(nColor));
            return obj;
        }
        return null;
    }

    @Override
    public GBox2d getBoundingBox()
    {
        if (null != line)
        {
            // The box is simply the span of the two end points.
            return line.getBox();
        }
        return null;
    }
}
