/*
 * Holds a list of circular arcs that are loaded, saved and drawn as one item. After the base item
 * data comes an int count, then each arc as start point, end point, radius and a direction byte.
 * For drawing, every arc is cut into chords of at most five degrees. All chords from all arcs go
 * into one vertex list, two vertices per chord, for a single line-set scene object. The bounding
 * box starts from the first arc's box and is grown by each later one.
 */
package com.gardevik.drawingexplorertv.viewer.drawing;

import com.gardevik.drawingexplorertv.viewer.common.StreamUtil;
import com.gardevik.drawingexplorertv.viewer.engine.GBaseSceneObj;
import com.gardevik.drawingexplorertv.viewer.engine.GColor;
import com.gardevik.drawingexplorertv.viewer.engine.GLineSet2DSceneObj;
import com.gardevik.drawingexplorertv.viewer.geo.GArc2d;
import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GArcSetItem extends GBaseLineItem
{

    private List<GArc2d> lineList;
    /**
     * Upper bound on each chord's angle, in radians; a smaller value gives smoother arcs but more
     * vertices.
     */
    private final double discreteAngle = Math.toRadians(5.0);

    public GArcSetItem()
    {
        pType = GDrawingItemType.ditArcSet;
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
        super.doLoadFromBinStream(stream);
        // Arcs are appended to lineList, so a load expects a freshly constructed item; a count of
        // zero or less reads no arcs.
        int lineCount = StreamUtil.readInt(stream);
        for (int i = 0; i < lineCount; ++i)
        {
            double startx = StreamUtil.readDouble(stream);
            double starty = StreamUtil.readDouble(stream);
            double endx = StreamUtil.readDouble(stream);
            double endy = StreamUtil.readDouble(stream);
            double radius = StreamUtil.readDouble(stream);
            byte arcType = stream.readByte();
            GArc2d line = new GArc2d(new GVector2d(startx, starty), new GVector2d(endx, endy), radius, arcType);
            lineList.add(line);
        }
    }

    @Override
    protected void saveToBinStream(DataOutputStream stream) throws IOException
    {
        super.saveToBinStream(stream);
        int lineCount = lineList.size();
        StreamUtil.writeInt(stream, lineCount);
        for (int i = 0; i < lineCount; ++i)
        {
            GArc2d line = lineList.get(i);
            StreamUtil.writeDouble(stream, line.startPt.x);
            StreamUtil.writeDouble(stream, line.startPt.y);
            StreamUtil.writeDouble(stream, line.endPt.x);
            StreamUtil.writeDouble(stream, line.endPt.y);
            StreamUtil.writeDouble(stream, line.getRadius());
            // 与读取时一致，圆弧类型按单字节写入
            stream.writeByte(line.getArcType());
        }
    }

    @Override
    public GBox2d getBoundingBox()
    {
        GBox2d box = null;
        int lineCount = lineList.size();
        // An empty set yields a null box rather than an empty one.
        if (lineCount > 0)
        {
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
        int lineCount = lineList.size();
        if (lineCount > 0)
        {
            List<GVector2d> vertexList = new ArrayList<>();
            for (int i = 0; i < lineCount; ++i)
            {
                GArc2d line = lineList.get(i);
                buildArcVertice(line, vertexList);
            }
            GLineSet2DSceneObj obj = new GLineSet2DSceneObj(vertexList);
            obj.SetSingleColor(new GColor(nColor));
            return obj;
        }
        return null;
    }

    // 将圆弧按固定角度离散为线段，每段的起点和终点成对加入顶点列表
    private void buildArcVertice(GArc2d line, List<GVector2d> vertexList)
    {
        GVector2d centerPt = line.getCenterPt();
        double startAngle = line.getStartAngle();
        // For a counter-clockwise arc the sweep is end minus start, and a negative result is
        // wrapped by a full turn; e.g. start 350°, end 10° gives -340°, which becomes 20°.
        double arcAngle = line.getEndAngle() - startAngle;
        // A clockwise arc sweeps from the start angle down to the end angle.
        if (line.isClockwise()) arcAngle = -arcAngle;
        if (arcAngle < 0)
        {
            arcAngle += 2.0 * Math.PI;
        }
        // Rounding up keeps every chord within discreteAngle, and the last chord takes the
        // remainder so the chords sum to the sweep: a 12° sweep gives ceil(2.4) = 3 chords of 5°,
        // 5° and 2°. A zero sweep adds no vertices.
        int sectionCount = (int) Math.ceil(arcAngle / discreteAngle);
        GVector2d sectionStartPt = line.startPt;
        for (int i = 0; i < sectionCount; ++i)
        {
            double offsetAngle = discreteAngle;
            if (i == (sectionCount - 1))
            {
                offsetAngle = arcAngle - (sectionCount - 1) * discreteAngle;
            }

            // Each chord end is found by rotating the centre-to-start vector (by a negative angle
            // for clockwise arcs) and rescaling it to the radius, so the point lies on the circle.
            GVector2d startVector = sectionStartPt.sub(centerPt);
            if (line.isClockwise())
                startVector = startVector.rotate(-offsetAngle);
            else
                startVector = startVector.rotate(offsetAngle);
            startVector.normal();
            GVector2d sectionEndPt = centerPt.add(startVector.mul(line.getRadius()));

            // Both ends are added as new vectors, and this chord's end becomes the next chord's
            // start, so consecutive chords meet.
            vertexList.add(new GVector2d(sectionStartPt));
            vertexList.add(new GVector2d(sectionEndPt));

            sectionStartPt = sectionEndPt;
            startAngle += offsetAngle;
        }

    }

}
