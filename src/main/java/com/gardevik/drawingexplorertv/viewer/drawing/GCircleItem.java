/*
 * Circle item: after the common fields it loads a line width, a line style, a center and a radius,
 * then draws the circle as two half arcs in the item color. Its bounding box comes from the stored
 * circle, and its version 0 makes loadFromGCRXBinStream reject any stored version above 0.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GArc2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GCompositeSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GArc2d;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GCircle2d;
import com.gardevik.drawingexplorertv.viewer.geo.GGeoTypes;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * 圆形图元
 */
public class GCircleItem extends GBaseDrawingItem {
    private short lineWidth;
    private byte lineStyle;
    /**
     * Created up front so loading can set the center and radius in place.
     */
    private GCircle2d circleLine = new GCircle2d();

    public GCircleItem(){
        pType = GDrawingItemType.ditCircle;
    }

    @Override
    public void doLoadFromBinStream(DataInputStream inputStream) throws IOException {
        super.doLoadFromBinStream(inputStream);
        //公共信息
        lineWidth = StreamUtil.readShort(inputStream);
        lineStyle = inputStream.readByte();

        //圆信息
        double tmpX = StreamUtil.readDouble(inputStream);
        double tmpY = StreamUtil.readDouble(inputStream);
        circleLine.centerPt.set(tmpX,tmpY);
        circleLine.radius = StreamUtil.readDouble(inputStream);
    }

    @Override
    protected GBaseSceneObj buildSceneObj() {
        GCompositeSceneObj obj;
        if(circleLine != null) {
            obj = new GCompositeSceneObj();
            // Endpoints of the horizontal diameter, for example center (0,0) with radius 5 gives
            // (5,0) and (-5,0).
            GVector2d pt1 = new GVector2d(circleLine.centerPt.x + circleLine.radius, circleLine.centerPt.y);
            GVector2d pt2 = new GVector2d(circleLine.centerPt.x - circleLine.radius, circleLine.centerPt.y);
            // The two arcs run between the same points in opposite directions and together close
            // the full circle.
            GArc2d arcLine1 = new GArc2d(pt1,pt2, circleLine.radius,(byte) GGeoTypes.ArcTypes.atAcs);
            GArc2d arcLine2 = new GArc2d(pt2,pt1, circleLine.radius,(byte) GGeoTypes.ArcTypes.atAcs);
            GArc2DSceneObj arcObj1 = new GArc2DSceneObj(arcLine1);
            GArc2DSceneObj arcObj2 = new GArc2DSceneObj(arcLine2);
            // Both halves take the color loaded from the stream or set with setColor.
            arcObj1.SetSingleColor(new GColor(nColor));
            arcObj2.SetSingleColor(new GColor(nColor));
            obj.AddSceneObj(arcObj1);
            obj.AddSceneObj(arcObj2);
        }else{
            obj = null;
        }
        return obj;
    }

    @Override
    public GBox2d getBoundingBox() {
        return circleLine.getBox();
    }

    @Override
    public int getDataLength() {
        return 0;
    }

    @Override
    public int getCurVersion() {
        // Because loadFromGCRXBinStream compares the stored version with this value, any stored
        // version above 0 returns brrHighVersion.
        return 0;
    }
}
