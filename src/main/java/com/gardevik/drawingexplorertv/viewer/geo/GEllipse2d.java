/*
 * Axis-aligned ellipse given by a centre and separate x and y radii. Its box extends xAxisRadius
 * horizontally and yAxisRadius vertically from the centre.
 */
package com.gardevik.drawingexplorertv.viewer.geo;

public class GEllipse2d extends GBaseObject2d
{
	public final GVector2d centerPt = new GVector2d();
	public double xAxisRadius;
	public double yAxisRadius;

	public GBox2d getBox() {
		GBox2d box2d = new GBox2d();

		box2d.minPt.x = centerPt.x - xAxisRadius;
		box2d.maxPt.x = centerPt.x + xAxisRadius;

		box2d.minPt.y = centerPt.y - yAxisRadius;
		box2d.maxPt.y = centerPt.y + yAxisRadius;

		return box2d;
	}
}
