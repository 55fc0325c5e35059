/*
 * Holds a single point from a drawing stream and renders it as one GL point in the item's colour.
 * doLoadFromBinStream reads the base fields, then x and y as doubles. Before a load the point is
 * null, so buildSceneObj and getBoundingBox both return null.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCommon2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

/**
 * One point read from the stream, drawn as a GL point.
 */
public class GPointItem extends GBaseDrawingItem
{
    private GVector2d point;

    public GPointItem()
    {
        pType = GDrawingItemType.ditPoint;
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
        // Base fields precede the coordinates in the stream.
        super.doLoadFromBinStream(stream);
        // x, then y, as doubles.
        double x = StreamUtil.readDouble(stream);
        double y = StreamUtil.readDouble(stream);
        point = new GVector2d(x, y);
    }

    @Override
    protected GBaseSceneObj buildSceneObj()
    {
        if (null != point)
        {
            GCommon2DSceneObj obj = new GCommon2DSceneObj();
            // GL_POINTS with a single x,y pair draws exactly one dot.
            obj.SetPrimitiveType(GL10.GL_POINTS);
            obj.SetVerticeAry(new float[] {(float) point.x, (float) point.y});
            obj.SetSingleColor(new GColor(nColor));
            return obj;
        }
        return null;
    }

    @Override
    public GBox2d getBoundingBox()
    {
        if (null != point)
        {
            // A box whose minimum and maximum are the same point has zero width and height but
            // still locates the item.
            return new GBox2d(point, point);
        }
        return null;
    }
}
