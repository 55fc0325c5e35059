package com.gardevik.drawingexplorertv.viewer.engine;

/**
 * A point of the drawing found by snapping (GScene.getFeaturePointByWorldPt): type 1 is an end
 * point, 2 an intersection, 0 means no point was found near.
 */
public class GFeaturePoint {
	public int type;
	public float x;
	public float y;

	public GFeaturePoint(int type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}
}
