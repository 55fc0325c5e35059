/*
 * Draws an axis-parallel ellipse by sampling 72 points around it once, in the constructor, and
 * joining them as a closed GL line loop. Draw sets the line width before handing off to the common
 * drawing code.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GEllipse2d;

import javax.microedition.khronos.opengles.GL10;

/**
 * An axis-parallel ellipse drawn as a closed loop of 72 points, one per 5 degrees.
 */
public class GEllipse2DSceneObj extends GCommon2DSceneObj {
	private static final int SECTIONS = 72;
	private int lineWidth = 1;

	public GEllipse2DSceneObj(GEllipse2d ellipse) {
		primitiveType = GL10.GL_LINE_LOOP;
		float[] vertexAry = new float[SECTIONS * 2];
		for (int i = 0; i < SECTIONS; i++) {
			// The angles run from 0 to 355 degrees. The loop primitive closes the last point back
			// to the first, so 360 is not repeated.
			double angle = 2.0 * Math.PI * i / SECTIONS;
			vertexAry[i * 2] = (float) (ellipse.centerPt.x + ellipse.xAxisRadius * Math.cos(angle));
			vertexAry[i * 2 + 1] = (float) (ellipse.centerPt.y + ellipse.yAxisRadius * Math.sin(angle));
		}
		SetVerticeAry(vertexAry);
	}

	// Line width in pixels.
	public void setLineWidth(int width) {
		lineWidth = width;
	}

	@Override
	public void Draw(GL10 gl, float scale) {
		// The width is set on every draw because the GL line width is shared state that other
		// objects change.
		gl.glLineWidth(lineWidth);
		super.Draw(gl, scale);
	}
}
