/*
 * Approximates a 2D arc with straight GL_LINES segments. Each segment spans 5 degrees except the
 * last, which takes whatever sweep remains.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GArc2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import javax.microedition.khronos.opengles.GL10;

public class GArc2DSceneObj extends GCommon2DSceneObj {

    private final double discreteAngle = Math.toRadians(5);

    public GArc2DSceneObj(GArc2d line) {
        primitiveType = GL10.GL_LINES;

        buildVerticesArray(line);
    }

    //生成圆弧的线段，相邻线段之间的夹角固定，最后一个线段夹角需要特殊处理
    private void buildVerticesArray(GArc2d line) {
        GVector2d center = line.getCenterPt();
        // A clockwise arc sweeps from the start angle down to the end angle. A negative sweep wraps
        // by a full turn.
        double angle = line.getEndAngle() - line.getStartAngle();
        if(line.isClockwise()) angle = -angle;
        if(angle < 0) angle += 2 * Math.PI;
        // For example, counterclockwise from 0 to 92 degrees gives 19 sections, and the last one
        // covers 2 degrees. Clockwise from 0 to 90 degrees sweeps 270 degrees in 54 sections. A
        // zero sweep gives no sections and an empty vertex array.
        int section = (int) Math.ceil(angle / discreteAngle);
        // SetVerticeAry later recomputes vertexCount as the float count divided by VertexSize, so
        // it ends as two vertices per section.
        vertexCount = section * 2 * VertexSize();
        float[] vertexAry = new float[vertexCount];
        int idx = 0;
        GVector2d startPt = line.startPt;
        double startAngle = line.getStartAngle();
        double angleOffset = 0;
        for(int i =0; i < section; i ++) {
            angleOffset = discreteAngle;
            if(i == section - 1) angleOffset = angle - discreteAngle * (section - 1);
            // Rotates the vector from the center to the current point by the segment angle,
            // negated for clockwise arcs. The new endpoint is the center plus that vector, after
            // normal(), times the radius.
            GVector2d startVec = startPt.sub(center);
            if(line.isClockwise())
                startVec = startVec.rotate(-angleOffset);
            else
                startVec = startVec.rotate(angleOffset);
                startVec.normal();
            GVector2d endPt = center.add(startVec.mul(line.getRadius()));
            vertexAry[idx ++] = (float) startPt.x;
            vertexAry[idx ++] = (float) startPt.y;
            vertexAry[idx ++] = (float) endPt.x;
            vertexAry[idx ++] = (float) endPt.y;
            // Each segment starts where the previous one ended, so the four floats per segment
            // form a connected chain of line pairs.
            startPt = endPt;
            startAngle += angleOffset;
        }
        SetVerticeAry(vertexAry);
    }
}
