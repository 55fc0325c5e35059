/*
 * Draws the dotted frame around a selected comment as GL line pieces along the four sides of a
 * copied box. The dash length is 4 dip converted to pixels and multiplied by the draw scale. Draw
 * rebuilds the vertices only when the scale differs from the one last built. Each side is split
 * into equal steps, and the first half of each step is drawn.
 */
package com.gardevik.drawingexplorertv.viewer.engine;

import com.gardevik.drawingexplorertv.viewer.geo.GBox2d;
import com.gardevik.drawingexplorertv.viewer.geo.GVector2d;

import javax.microedition.khronos.opengles.GL10;

/**
 * Dotted frame of a selected comment. Dashes and gaps are 4 dip on screen, so they are rebuilt
 * whenever the scale changes.
 */
public class GDottedBox2DSceneObj extends GCommon2DSceneObj {
	// At most this many dashes per side, so a frame seen very close stays small.
	private static final int MAX_DASHES = 200;
	/**
	 * A copy, so later changes to the caller's box do not move the frame.
	 */
	private final GBox2d box;
	private final int lineWidth;
	/**
	 * -1 differs from any real scale, so the first Draw always builds the dashes.
	 */
	private float builtScale = -1;

	public GDottedBox2DSceneObj(GBox2d box, int lineWidth, GColor color) {
		this.box = new GBox2d(box);
		this.lineWidth = lineWidth;
		primitiveType = GL10.GL_LINES;
		SetSingleColor(color);
	}

	private float[] buildDashes(float scale) {
		double dash = GScreenAdapter.instance().dip2px(4) * scale;
		GVector2d[] corners = box.getCorners();
		float[][] sides = new float[4][];
		int total = 0;
		for (int i = 0; i < 4; i++) {
			GVector2d start = corners[i];
			GVector2d end = corners[(i + 1) % 4];
			double length = start.distanceTo(end);
			// A side of 100 with dash 5 gives ceil(100 / 10) = 10 steps of 10. A zero-length side
			// still gets one step, and a long one gets at most MAX_DASHES.
			int count = (int) Math.min(MAX_DASHES, Math.max(1, Math.ceil(length / (dash * 2))));
			double step = length / count;
			GVector2d dir = end.sub(start);
			dir.normal();
			sides[i] = new float[count * 4];
			for (int j = 0; j < count; j++) {
				GVector2d p1 = start.extend(dir, j * step);
				// The dash covers half of its step, so dash and gap are equal and each side starts
				// with a dash.
				GVector2d p2 = start.extend(dir, j * step + step * 0.5);
				sides[i][j * 4] = (float) p1.x;
				sides[i][j * 4 + 1] = (float) p1.y;
				sides[i][j * 4 + 2] = (float) p2.x;
				sides[i][j * 4 + 3] = (float) p2.y;
			}
			total += sides[i].length;
		}
		float[] vertexAry = new float[total];
		int idx = 0;
		for (float[] side : sides) {
			System.arraycopy(side, 0, vertexAry, idx, side.length);
			idx += side.length;
		}
		return vertexAry;
	}

	@Override
	public void Draw(GL10 gl, float scale) {
		// Rebuilding only on a scale change keeps the work out of draws at the same zoom.
		if (scale != builtScale) {
			SetVerticeAry(buildDashes(scale));
			builtScale = scale;
		}
		gl.glLineWidth(lineWidth);
		super.Draw(gl, scale);
	}
}
