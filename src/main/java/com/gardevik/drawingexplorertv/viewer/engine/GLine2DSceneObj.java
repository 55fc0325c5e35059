package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GLine2d;

import javax.microedition.khronos.opengles.GL10;

/**
 * One straight segment.
 */
public class GLine2DSceneObj extends GCommon2DSceneObj {
	private int lineWidth = 1;

	public GLine2DSceneObj(GLine2d line) {
		primitiveType = GL10.GL_LINES;
		SetVerticeAry(new float[] {(float) line.startPt.x, (float) line.startPt.y,
				(float) line.endPt.x, (float) line.endPt.y});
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
