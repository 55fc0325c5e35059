package com.gardevik.drawingexplorertv.viewer.engine;

import javax.microedition.khronos.opengles.GL10;

/**
 * Marker of a snapped end point: a square of sizePx pixels on each side of the point. Its
 * vertices follow the scale.
 */
public class GEndPointSceneObj extends GCommon2DSceneObj {
	private final float x, y;
	private final int sizePx;
	private int lineWidth = 1;
	private float builtScale = -1;

	public GEndPointSceneObj(float x, float y, int sizePx) {
		this.x = x;
		this.y = y;
		this.sizePx = sizePx;
		primitiveType = GL10.GL_LINE_LOOP;
	}

	public void setLineWidth(int width) {
		lineWidth = width;
	}

	@Override
	public void Draw(GL10 gl, float scale) {
		if (scale != builtScale) {
			float d = sizePx * scale;
			SetVerticeAry(new float[] {x - d, y - d, x + d, y - d, x + d, y + d, x - d, y + d});
			builtScale = scale;
		}
		gl.glLineWidth(lineWidth);
		super.Draw(gl, scale);
	}
}
