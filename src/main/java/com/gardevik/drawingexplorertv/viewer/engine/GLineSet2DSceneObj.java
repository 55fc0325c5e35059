package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Separate segments: each pair of vertices in the list is one segment.
 */
public class GLineSet2DSceneObj extends GCommon2DSceneObj {
	private int lineWidth = 1;

	public GLineSet2DSceneObj(List<GVector2d> vertexList) {
		primitiveType = GL10.GL_LINES;
		float[] vertexAry = new float[vertexList.size() * 2];
		int idx = 0;
		for (GVector2d pt : vertexList) {
			vertexAry[idx++] = (float) pt.x;
			vertexAry[idx++] = (float) pt.y;
		}
		SetVerticeAry(vertexAry);
	}

	// Line width in pixels.
	public void setLineWidth(int width) {
		lineWidth = width;
	}

	@Override
	public void Draw(GL10 gl, float scale) {
		gl.glLineWidth(lineWidth);
		super.Draw(gl, scale);
	}
}
